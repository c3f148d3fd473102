/*
 * Part of the stand-in for the app's server (see StubServer): the statistic/* calls. Each monitoring
 * point of data.json has days (offset from today) of hourly substrate readings (moisture, EC,
 * temperature, growing-scale weight) and irrigation events (start, end, amount, EC, pH, then the
 * drainage that followed: start, end, amount, EC, pH). Every answer is computed from those within
 * the body's startTime/endTime ("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm" or "yyyy-MM-dd"); nothing
 * later than now is shown. Shapes: StatisticDataBean (dateTime, data: DataInfoBean name/type/data/
 * yAxisLocation), IrrigateDataBean, InfusionDataBean, DrainageDataBean.
 */
package stubserver;

import static stubserver.StubData.DATE_TIME;
import static stubserver.StubData.lng;
import static stubserver.StubData.str;
import static stubserver.StubServer.FAILED;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.ToDoubleFunction;

final class StubStatistics {

    private static final DateTimeFormatter MONTH_DAY = DateTimeFormatter.ofPattern("MM-dd");
    private static final DateTimeFormatter CLOCK = DateTimeFormatter.ofPattern("HH:mm:ss");

    private final StubData data;

    StubStatistics(StubData data) {
        this.data = data;
    }

    record Reading(LocalDateTime time, double moisture, double ec, double temperature, double weight) {}

    /** Drainage fields are null when none followed (or it is still to come). */
    record Event(LocalDateTime start, LocalDateTime end, double infusion, double infusionEc, double infusionPh,
                 LocalDateTime drainStart, LocalDateTime drainEnd, Double drainage, Double drainageEc, Double drainagePh) {}

    private static class BadTime extends RuntimeException {
        BadTime(String text) {
            super(text);
        }
    }

    JsonObject answer(JsonObject user, String call, JsonObject body) {
        Long pointId = lng(body, "monitorPointId");
        if (data.visiblePoint(user, pointId) == null) return StubData.pointDenied();
        LocalDateTime now = LocalDateTime.now();
        LocalDate today = now.toLocalDate();
        try {
            LocalDateTime from = time(body, "startTime", false), to = time(body, "endTime", true);
            return switch (call) {
                case "immediate" -> ok(immediate(pointId, or(from, now.minusHours(6)), or(to, now)));
                case "hour/substrate" -> ok(substrate(pointId, or(from, today.atStartOfDay()), or(to, now)));
                case "day" -> ok(days(pointId, or(from, today.minusDays(6).atStartOfDay()), or(to, now)));
                case "week" -> ok(weeks(pointId, lng(body, "weekType")));
                case "hour/irrigation" -> ok(irrigation(pointId, or(from, today.atStartOfDay()), or(to, now)));
                case "hour/infusion" -> ok(infusion(events(pointId, or(from, today.atStartOfDay()), or(to, now))));
                case "hour/drainage" -> ok(drainage(events(pointId, or(from, today.atStartOfDay()), or(to, now))));
                default -> fail(StubServer.NOT_FOUND, "接口不存在：statistic/" + call);
            };
        } catch (BadTime e) {
            return fail(FAILED, e.getMessage());
        }
    }

    private static LocalDateTime or(LocalDateTime t, LocalDateTime fallback) {
        return t != null ? t : fallback;
    }

    private static LocalDateTime time(JsonObject body, String key, boolean endOfDay) {
        String s = str(body, key);
        if (s == null || s.isBlank()) return null;
        s = s.trim();
        try {
            if (s.length() == 10) return endOfDay ? LocalDate.parse(s).atTime(23, 59, 59) : LocalDate.parse(s).atStartOfDay();
            return LocalDateTime.parse(s.length() == 16 ? s + ":00" : s, DATE_TIME);
        } catch (DateTimeParseException e) {
            throw new BadTime(key + " 格式应为 yyyy-MM-dd HH:mm:ss：" + s);
        }
    }

    // ---------------------------------------------------------------- reading the data

    private static LocalDateTime at(LocalDate day, JsonElement clock) {
        return clock == null || clock.isJsonNull() ? null : day.atTime(LocalTime.parse(clock.getAsString()));
    }

    private static boolean within(LocalDateTime t, LocalDateTime from, LocalDateTime to) {
        return !t.isBefore(from) && !t.isAfter(to) && !t.isAfter(LocalDateTime.now());
    }

    private List<Reading> readings(long pointId, LocalDateTime from, LocalDateTime to) {
        List<Reading> out = new ArrayList<>();
        for (JsonObject d : data.statisticDays(pointId)) {
            LocalDate day = LocalDate.now().plusDays(lng(d, "day"));
            JsonArray moisture = d.getAsJsonArray("moisture"), ec = d.getAsJsonArray("ec"),
                    temperature = d.getAsJsonArray("temperature"), weight = d.getAsJsonArray("weight");
            for (int h = 0; h < moisture.size(); h++) {
                LocalDateTime t = day.atTime(h, 0);
                if (within(t, from, to)) out.add(new Reading(t, moisture.get(h).getAsDouble(), ec.get(h).getAsDouble(),
                        temperature.get(h).getAsDouble(), weight.get(h).getAsDouble()));
            }
        }
        return out;
    }

    /** Events that started within the range. */
    private List<Event> events(long pointId, LocalDateTime from, LocalDateTime to) {
        List<Event> out = new ArrayList<>();
        for (JsonObject d : data.statisticDays(pointId)) {
            LocalDate day = LocalDate.now().plusDays(lng(d, "day"));
            for (JsonElement e : d.getAsJsonArray("events")) {
                JsonArray a = e.getAsJsonArray();
                LocalDateTime start = at(day, a.get(0));
                if (!within(start, from, to)) continue;
                boolean drained = a.size() > 5 && !at(day, a.get(5)).isAfter(LocalDateTime.now());
                out.add(new Event(start, at(day, a.get(1)), a.get(2).getAsDouble(), a.get(3).getAsDouble(), a.get(4).getAsDouble(),
                        drained ? at(day, a.get(5)) : null, drained ? at(day, a.get(6)) : null,
                        drained ? a.get(7).getAsDouble() : null, drained ? a.get(8).getAsDouble() : null,
                        drained ? a.get(9).getAsDouble() : null));
            }
        }
        return out;
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static double sum(List<Event> l, ToDoubleFunction<Event> f) {
        return round(l.stream().mapToDouble(f).sum());
    }

    private static Double average(List<Event> l, ToDoubleFunction<Event> f) {
        return l.isEmpty() ? null : round(l.stream().mapToDouble(f).average().orElse(0));
    }

    private static List<Event> drained(List<Event> l) {
        return l.stream().filter(e -> e.drainage() != null).toList();
    }

    // ---------------------------------------------------------------- chart series (StatisticDataBean)

    /** One line of the chart: name, unit as type, values, yAxisLocation 1 = right axis. */
    private static JsonObject series(String name, String unit, List<Double> values, boolean rightAxis) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("type", unit);
        JsonArray a = new JsonArray();
        values.forEach(a::add);
        o.add("data", a);
        o.addProperty("yAxisLocation", rightAxis ? 1 : 0);
        return o;
    }

    private static JsonObject chart(List<String> dateTime, JsonObject... series) {
        JsonObject o = new JsonObject();
        JsonArray t = new JsonArray(), d = new JsonArray();
        dateTime.forEach(t::add);
        for (JsonObject s : series) d.add(s);
        o.add("dateTime", t);
        o.add("data", dateTime.isEmpty() ? new JsonArray() : d);
        return o;
    }

    private static List<String> times(List<Reading> l) {
        return l.stream().map(r -> r.time().format(DATE_TIME)).toList();
    }

    private static List<Double> values(List<Reading> l, ToDoubleFunction<Reading> f) {
        return l.stream().map(r -> f.applyAsDouble(r)).toList();
    }

    /** Hourly readings, with the irrigation and drainage of the hour up to each reading. */
    private JsonObject immediate(long pointId, LocalDateTime from, LocalDateTime to) {
        List<Reading> r = readings(pointId, from, to);
        List<Event> ev = events(pointId, from.minusHours(1), to);
        List<Double> infusion = new ArrayList<>(), drainage = new ArrayList<>();
        for (Reading x : r) {
            List<Event> hour = ev.stream().filter(e -> e.start().isAfter(x.time().minusHours(1)) && !e.start().isAfter(x.time())).toList();
            infusion.add(sum(hour, Event::infusion));
            drainage.add(sum(drained(hour), Event::drainage));
        }
        return chart(times(r),
                series("基质含水量", "%", values(r, Reading::moisture), false),
                series("基质温度", "℃", values(r, Reading::temperature), false),
                series("基质EC", "mS/cm", values(r, Reading::ec), false),
                series("进液量", "ml", infusion, true),
                series("排液量", "ml", drainage, true));
    }

    private JsonObject substrate(long pointId, LocalDateTime from, LocalDateTime to) {
        List<Reading> r = readings(pointId, from, to);
        return chart(times(r),
                series("基质含水量", "%", values(r, Reading::moisture), false),
                series("基质温度", "℃", values(r, Reading::temperature), false),
                series("基质EC", "mS/cm", values(r, Reading::ec), false),
                series("生长秤重量", "kg", values(r, Reading::weight), true));
    }

    /** Per day or per week: amounts, drainage share and average EC of the events in each period with any. */
    private static JsonObject periods(List<String> labels, List<List<Event>> groups) {
        List<Double> infusion = new ArrayList<>(), drainage = new ArrayList<>(), ratio = new ArrayList<>(),
                infusionEc = new ArrayList<>(), drainageEc = new ArrayList<>();
        for (List<Event> g : groups) {
            infusion.add(sum(g, Event::infusion));
            drainage.add(sum(drained(g), Event::drainage));
            ratio.add(round(100 * sum(drained(g), Event::drainage) / sum(g, Event::infusion)));
            infusionEc.add(average(g, Event::infusionEc));
            Double ec = average(drained(g), Event::drainageEc);
            drainageEc.add(ec == null ? 0 : ec);
        }
        return chart(labels,
                series("进液量", "ml", infusion, false),
                series("排液量", "ml", drainage, false),
                series("排液占比", "%", ratio, true),
                series("进液平均EC", "mS/cm", infusionEc, true),
                series("排液平均EC", "mS/cm", drainageEc, true));
    }

    private JsonObject days(long pointId, LocalDateTime from, LocalDateTime to) {
        List<String> labels = new ArrayList<>();
        List<List<Event>> groups = new ArrayList<>();
        for (LocalDate d = from.toLocalDate(); !d.isAfter(to.toLocalDate()); d = d.plusDays(1)) {
            List<Event> ev = events(pointId, d.atStartOfDay().isBefore(from) ? from : d.atStartOfDay(),
                    d.atTime(23, 59, 59).isAfter(to) ? to : d.atTime(23, 59, 59));
            if (ev.isEmpty()) continue;
            labels.add(d.toString());
            groups.add(ev);
        }
        return periods(labels, groups);
    }

    /** weekType 1, 2, 3: the last 7, 15 or 30 weeks (Monday to Sunday), this one included. */
    private JsonObject weeks(long pointId, Long weekType) {
        int count = weekType == null ? 7 : switch (weekType.intValue()) {
            case 2 -> 15;
            case 3 -> 30;
            default -> 7;
        };
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY).minusWeeks(count - 1);
        List<String> labels = new ArrayList<>();
        List<List<Event>> groups = new ArrayList<>();
        for (int i = 0; i < count; i++, monday = monday.plusWeeks(1)) {
            List<Event> ev = events(pointId, monday.atStartOfDay(), monday.plusDays(6).atTime(23, 59, 59));
            if (ev.isEmpty()) continue;
            labels.add(monday.format(MONTH_DAY) + "~" + monday.plusDays(6).format(MONTH_DAY));
            groups.add(ev);
        }
        return periods(labels, groups);
    }

    // ---------------------------------------------------------------- hourly pages

    /** Weight before the first and after the last irrigation of the day, from the hourly readings. */
    private Double[] weights(long pointId, LocalDate day) {
        List<Event> ev = events(pointId, day.atStartOfDay(), day.atTime(23, 59, 59));
        List<Reading> r = readings(pointId, day.atStartOfDay(), day.atTime(23, 59, 59));
        if (ev.isEmpty() || r.isEmpty()) return new Double[]{null, null};
        Double before = null, after = null;
        for (Reading x : r) if (!x.time().isAfter(ev.get(0).start())) before = x.weight();
        for (Reading x : r) if (after == null && !x.time().isBefore(ev.get(ev.size() - 1).end())) after = x.weight();
        return new Double[]{before, after};
    }

    /** IrrigateDataBean of the range (null when nothing was irrigated); night loss from the day before. */
    private JsonObject irrigation(long pointId, LocalDateTime from, LocalDateTime to) {
        List<Event> ev = events(pointId, from, to), dr = drained(ev);
        if (ev.isEmpty()) return null;
        JsonObject o = new JsonObject();
        double infusion = sum(ev, Event::infusion), drainage = sum(dr, Event::drainage);
        o.addProperty("infusion", infusion);
        o.addProperty("infusionNum", ev.size());
        o.addProperty("drainage", drainage);
        o.addProperty("drainageNum", dr.size());
        o.addProperty("drainageRatio", round(100 * drainage / infusion));
        o.addProperty("infusionPh", average(ev, Event::infusionPh));
        o.addProperty("infusionEc", average(ev, Event::infusionEc));
        o.addProperty("drainagePh", average(dr, Event::drainagePh));
        o.addProperty("drainageEc", average(dr, Event::drainageEc));
        o.addProperty("firstIrrigateTime", ev.get(0).start().format(CLOCK));
        o.addProperty("lastIrrigateTime", ev.get(ev.size() - 1).start().format(CLOCK));
        if (!dr.isEmpty()) {
            o.addProperty("firstDrainageTime", dr.get(0).drainStart().format(CLOCK));
            o.addProperty("lastDrainageTime", dr.get(dr.size() - 1).drainStart().format(CLOCK));
        }
        LocalDate day = ev.get(0).start().toLocalDate();
        Double[] today = weights(pointId, day), yesterday = weights(pointId, day.minusDays(1));
        o.addProperty("firstIrrigateWeight", today[0]);
        o.addProperty("lastIrrigateWeight", today[1]);
        if (today[0] != null && yesterday[1] != null) {
            o.addProperty("loss", round(yesterday[1] - today[0]));
            o.addProperty("lossRatio", round(100 * (yesterday[1] - today[0]) / yesterday[1]));
        }
        return o;
    }

    private static List<JsonObject> infusion(List<Event> ev) {
        List<JsonObject> out = new ArrayList<>();
        for (Event e : ev) {
            JsonObject o = new JsonObject();
            o.addProperty("infusion", e.infusion());
            o.addProperty("infusionEc", e.infusionEc());
            o.addProperty("infusionPh", e.infusionPh());
            o.addProperty("startTime", e.start().format(DATE_TIME));
            o.addProperty("endTime", e.end().format(DATE_TIME));
            out.add(o);
        }
        return out;
    }

    private static List<JsonObject> drainage(List<Event> ev) {
        List<JsonObject> out = new ArrayList<>();
        for (Event e : drained(ev)) {
            JsonObject o = new JsonObject();
            o.addProperty("drainage", e.drainage());
            o.addProperty("drainageEc", e.drainageEc());
            o.addProperty("drainagePh", e.drainagePh());
            o.addProperty("startTime", e.drainStart().format(DATE_TIME));
            o.addProperty("endTime", e.drainEnd().format(DATE_TIME));
            out.add(o);
        }
        return out;
    }
}
