/*
 * Android resource + AAR step for a Maven-only build (no Gradle, no Android SDK).
 * Run by gmavenplus-plugin in the generate-sources phase; the binding gives `project` and `log`.
 *
 *  1. unpacks every resolved AAR under target/android/aar/ and puts its classes.jar (and libs/*.jar)
 *     on the compile and test class paths (Maven leaves AARs off them);
 *  2. copies library and app res/ for Debian's aapt (v1, Android 10) and fixes aapt2-only syntax;
 *  3. runs aapt: one resource table (app first, then libraries, each before its own dependencies),
 *     R.java for the app package and android.extraPackages, resources apk, R.txt;
 *  4. writes each library's R class from its own R.txt with the final ids (AARs ship none);
 *  5. writes com/android/tools/test_config.properties so Robolectric loads the resource apk;
 *  6. pins every resource id of the first commit's R$*.java record (values/public.xml), and compiles
 *     src/main/java from a copy that leaves out that record and android.sourceExcludes.
 *
 * Settings (pom <properties>, or -D on the command line):
 *   android.aapt           aapt binary (default: aapt)
 *   android.frameworkRes   -I for aapt (default: /usr/share/android-framework-res/framework-res.apk)
 *   android.manifest       app manifest (default: src/main/AndroidManifest.xml)
 *   android.resDir         app res/ (default: src/main/res)
 *   android.assetsDir      app assets/ (default: src/main/assets)
 *   android.extraPackages  ':'-separated extra R packages of the app (aapt --extra-packages)
 *   android.fixAppRes      also apply the aapt1 fixes to the app's res/ (default: true)
 *   android.package, android.minSdk, android.targetSdk
 *                          put into the manifest copy when it lacks them (AGP 8 keeps them in build.gradle)
 *   android.idRecord       folder of the R$<type>.java files whose ids are pinned
 *   android.sourceExcludes globs (relative to src/main/java) of files not compiled yet
 *   android.extraSources   ':'-separated extra main source folders (stubs/)
 *   android.jetify         group:artifact of AARs whose classes still use the old support library:
 *                          their classes.jar is rewritten to AndroidX by Jetifier, as AGP does
 *   android.maxResVersion  aapt --max-res-version: skip res dirs qualified -vN above it, e.g. 29 for
 *                          libraries whose values-v31 name framework resources API 29 lacks
 */
import org.apache.maven.artifact.Artifact
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import org.apache.maven.model.Resource

import javax.xml.parsers.DocumentBuilderFactory
import java.util.zip.ZipFile

def prop = { String k, String dflt -> (System.getProperty(k) ?: project.properties.getProperty(k) ?: dflt) }
File basedir = project.basedir
File target = new File(project.build.directory)
File work = new File(target, 'android')
File genR = new File(target, 'generated-sources/android-r')
File genTestRes = new File(target, 'generated-test-resources/android')
String aapt = prop('android.aapt', 'aapt')
File frameworkRes = new File(prop('android.frameworkRes', '/usr/share/android-framework-res/framework-res.apk'))
File manifest = new File(basedir, prop('android.manifest', 'src/main/AndroidManifest.xml'))
File appRes = new File(basedir, prop('android.resDir', 'src/main/res'))
File appAssets = new File(basedir, prop('android.assetsDir', 'src/main/assets'))
List<String> extraAppPackages = prop('android.extraPackages', '').split(':').findAll { it }
boolean fixAppRes = prop('android.fixAppRes', 'true') == 'true'
String maxResVersion = prop('android.maxResVersion', '')
List<String> jetify = prop('android.jetify', '').split(/\s+/).findAll { it }
String packageProp = prop('android.package', '')
String minSdk = prop('android.minSdk', '')
String targetSdk = prop('android.targetSdk', '')

if (!frameworkRes.file) {
    throw new IllegalStateException("${frameworkRes} is missing: apt-get install -y aapt android-framework-res")
}

// ---------------------------------------------------------------- helpers
def xml = { File f ->
    def dbf = DocumentBuilderFactory.newInstance()
    dbf.namespaceAware = true
    dbf.newDocumentBuilder().parse(f).documentElement
}
def manifestPackage = { File f -> xml(f).getAttribute('package') }
def deleteDir = { File d -> if (d.exists()) d.deleteDir() }

def unzip = { File zip, File dest ->
    new ZipFile(zip).withCloseable { zf ->
        zf.entries().each { e ->
            File out = new File(dest, e.name)
            if (!out.canonicalPath.startsWith(dest.canonicalPath)) throw new IllegalStateException("bad entry ${e.name}")
            if (e.directory) { out.mkdirs(); return }
            out.parentFile.mkdirs()
            zf.getInputStream(e).withCloseable { i -> out.withOutputStream { o -> o << i } }
        }
    }
}

/*
 * Copy a res/ tree so that Debian's aapt (v1) accepts what aapt2 accepts:
 *  - <id name="x"/>                        -> <item type="id" name="x"/>
 *  - <attr name="android:foo" format="..."> -> no format (aapt1: "already defined")
 *  - <dimen name="x">30%</dimen>           -> <item type="dimen" format="fraction"> (aapt1: "Fraction types not allowed")
 *  - every id used as @+id/x or @id/x is declared in values/aapt1_ids.xml, since aapt1 resolves
 *    @id/x only when x was created earlier (forward references in layouts fail otherwise).
 */
def copyResForAapt1 = { File src, File dst ->
    deleteDir(dst)
    Set<String> declared = new TreeSet<>()
    Set<String> used = new TreeSet<>()
    src.eachFileRecurse { File f ->
        if (f.directory) return
        File out = new File(dst, src.toPath().relativize(f.toPath()).toString())
        out.parentFile.mkdirs()
        if (!f.name.endsWith('.xml')) { out.bytes = f.bytes; return }
        String s = f.getText('UTF-8')
        if (f.parentFile.name.startsWith('values')) {
            s = s.replaceAll(/<id(\s+)name="([^"]+)"\s*\/>/, '<item$1type="id" name="$2"/>')
            s = s.replaceAll(/<id(\s+)name="([^"]+)"\s*>\s*<\/id>/, '<item$1type="id" name="$2"/>')
            s = s.replaceAll(/<dimen(\s+)name="([^"]+)"\s*>\s*(-?[0-9.]+%p?)\s*<\/dimen>/, '<item$1name="$2" type="dimen" format="fraction">$3</item>')
            s = s.replaceAll(/(<attr\s+)format="[^"]*"\s+(name="android:[^"]+")/, '$1$2')
            s = s.replaceAll(/(<attr\s+name="android:[^"]+")\s+format="[^"]*"/, '$1')
            (s =~ /<item\s+(?:type="id"\s+name="([^"]+)"|name="([^"]+)"\s+type="id")/).each { m -> declared << (m[1] ?: m[2]) }
        }
        (s =~ /@\+?id\/([A-Za-z0-9_.]+)/).each { m -> used << m[1] }
        out.setText(s, 'UTF-8')
    }
    Set<String> missing = used - declared
    if (missing) {
        File ids = new File(dst, 'values/aapt1_ids.xml')
        ids.parentFile.mkdirs()
        ids.setText('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' +
                missing.collect { "    <item type=\"id\" name=\"${it}\"/>\n" }.join('') + '</resources>\n', 'UTF-8')
    }
}

/*
 * The R$<type>.java record: "public static final int name = value;" per resource. Every entry becomes a
 * <public> line so that aapt gives it the same number; ids are declared too. Entries whose resource
 * the app does not define are listed in target/android/unpinned.txt (aapt rejects a <public> without one).
 */
def pinIds = { File res ->
    File record = new File(basedir, prop('android.idRecord', ''))
    if (!record.directory) return
    Map<String, Set<String>> defined = [:].withDefault { new HashSet<String>() }
    res.eachFileRecurse { File f ->
        if (f.directory) return
        String dir = f.parentFile.name.split('-')[0]
        if (dir != 'values') { defined[dir] << f.name.replaceFirst(/\..*$/, ''); return }
        (f.getText('UTF-8') =~ /<([\w-]+)\s+(?:type="(\w+)"\s+)?name="([^"]+)"(?:\s+type="(\w+)")?/).each { m ->
            String type = m[2] ?: m[4] ?: (m[1] == 'declare-styleable' ? 'styleable' : m[1])
            if (type == 'string-array' || type == 'integer-array') type = 'array'
            defined[type] << m[3]
        }
    }
    StringBuilder pub = new StringBuilder('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    StringBuilder ids = new StringBuilder('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    List<String> unpinned = []
    record.listFiles().findAll { it.name ==~ /R\$\w+\.java/ }.sort().each { File f ->
        String type = f.name[2..-6]
        if (type == 'styleable') return
        (f.getText('UTF-8') =~ /public static final int (\w+) = (-?\d+);/).each { m ->
            String name = m[1]
            if (type == 'style') name = defined['style'].find { it.replace('.', '_') == name } ?: name
            if (type == 'id') ids << "    <item type=\"id\" name=\"${name}\"/>\n"
            else if (!defined[type].contains(name)) { unpinned << "${type}/${name}".toString(); return }
            // aapt1 needs attr as the first type (0x01), which the record gives to anim (attr is 0x03):
            // these two keep aapt's numbers (the code reaches them only through R).
            if (type in ['anim', 'attr']) return
            pub << "    <public type=\"${type}\" name=\"${name}\" id=\"0x${Integer.toHexString(m[2] as int)}\"/>\n"
        }
    }
    new File(res, 'values/public.xml').setText(pub.append('</resources>\n').toString(), 'UTF-8')
    new File(res, 'values/pinned_ids.xml').setText(ids.append('</resources>\n').toString(), 'UTF-8')
    new File(work, 'unpinned.txt').text = unpinned.join('\n') + '\n'
    if (unpinned) log.warn("${unpinned.size()} resources of ${record} are not defined yet, so not pinned: see ${work}/unpinned.txt")
}

// ---------------------------------------------------------------- 1. AARs
File aarRoot = new File(work, 'aar')
List<Map> libs = []
def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.addedToClasspath = true
jarHandler.language = 'java'

project.artifacts.findAll { it.type == 'aar' }.each { Artifact a ->
    File dir = new File(aarRoot, "${a.groupId}/${a.artifactId}-${a.baseVersion}")
    File stamp = new File(aarRoot, "${a.groupId}/${a.artifactId}-${a.baseVersion}.unpacked")
    File aarFile = a.file
    if (aarFile.name.endsWith('.aar')) {
        if (!stamp.file || stamp.lastModified() < aarFile.lastModified()) {
            deleteDir(dir)
            unzip(aarFile, dir)
            stamp.text = aarFile.path
        }
    } else if (stamp.file) {          // already switched to classes.jar by an earlier run in this build
        aarFile = new File(stamp.text.trim())
    } else {
        throw new IllegalStateException("${a}: expected an .aar file, got ${aarFile}")
    }
    // Maven knows no 'aar' type and leaves it off every class path: point the artifact at its classes.jar.
    File classesJar = new File(dir, 'classes.jar')
    if ("${a.groupId}:${a.artifactId}".toString() in jetify && classesJar.file) {
        File jetified = new File(dir, 'classes-jetified.jar')
        if (!jetified.file || jetified.lastModified() < classesJar.lastModified()) {
            def config = com.android.tools.build.jetifier.core.config.ConfigParser.INSTANCE.loadDefaultConfig()
            def processor = com.android.tools.build.jetifier.processor.Processor.getField('Companion').get(null).createProcessor3(config, false, false, true, false, false, null as String)
            processor.transform([new com.android.tools.build.jetifier.processor.FileMapping(classesJar, jetified)] as Set, false)
        }
        classesJar = jetified
    }
    if (classesJar.file) {
        a.file = classesJar
        a.artifactHandler = jarHandler
    }
    new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.sort()?.each { File j ->
        def extra = new DefaultArtifact(a.groupId, "${a.artifactId}-libs-${j.name - '.jar'}", a.version,
                a.scope, 'jar', null, jarHandler)
        extra.file = j
        project.artifacts.add(extra)
    }
    libs << [artifact: a, dir: dir, pkg: manifestPackage(new File(dir, 'AndroidManifest.xml')),
             ga: "${a.groupId}:${a.artifactId}".toString(), pom: new File(aarFile.parentFile, "${a.artifactId}-${a.version}.pom")]
}

// Resources come from the AARs the app ships (not test-only ones such as androidx.test:monitor).
List<Map> resLibs = libs.findAll { it.artifact.scope in ['compile', 'runtime', 'provided', 'system'] }

// Order: a library before the libraries it depends on (aapt: first -S wins), by the POMs' dependencies.
Map<String, Map> byGa = resLibs.collectEntries { [(it.ga): it] }
Map<String, Set<String>> deps = [:]
resLibs.each { l ->
    Set<String> d = new LinkedHashSet<>()
    if (l.pom.file) {
        def nodes = xml(l.pom).getElementsByTagName('dependency')
        for (int i = 0; i < nodes.length; i++) {
            def n = nodes.item(i)
            def text = { String tag -> def c = n.getElementsByTagName(tag); c.length ? c.item(0).textContent.trim() : null }
            if (text('scope') == 'test') continue
            String ga = "${text('groupId')}:${text('artifactId')}"
            if (byGa.containsKey(ga) && ga != l.ga) d << ga
        }
    }
    deps[l.ga] = d
}
Map<String, Integer> dependents = resLibs.collectEntries { [(it.ga): 0] }
deps.each { k, v -> v.each { dependents[it]++ } }
List<Map> ordered = []
List<String> ready = resLibs.findAll { dependents[it.ga] == 0 }.collect { it.ga }
while (ready) {
    String ga = ready.remove(0)
    ordered << byGa[ga]
    deps[ga].each { if (--dependents[it] == 0) ready << it }
}
if (ordered.size() != resLibs.size()) {            // a cycle: keep Maven's order for the rest
    resLibs.each { if (!ordered.contains(it)) ordered << it }
}

// ---------------------------------------------------------------- 2. res dirs
String FIXER_VERSION = '2'      // bump when copyResForAapt1 changes: cached library copies are redone
File resWork = new File(work, 'res')
List<File> resDirs = []
File appResForAapt = appRes
if (appRes.directory && fixAppRes) {
    appResForAapt = new File(resWork, '_app')
    copyResForAapt1(appRes, appResForAapt)
    pinIds(appResForAapt)
}
if (appRes.directory) resDirs << appResForAapt
ordered.each { l ->
    File r = new File(l.dir, 'res')
    if (!r.directory || !r.list()) return
    File fixed = new File(resWork, "${l.artifact.groupId}/${l.artifact.artifactId}-${l.artifact.baseVersion}")
    File stamp = new File(fixed.path + '.fixed')    // outside the res dir: aapt warns about stray files
    File unpacked = new File(l.dir.path + '.unpacked')
    if (!stamp.file || stamp.text != FIXER_VERSION || stamp.lastModified() < unpacked.lastModified()) {
        copyResForAapt1(r, fixed)
        stamp.text = FIXER_VERSION
    }
    resDirs << fixed
}

// Assets: libraries first, the app last, so the app wins.
File assets = new File(work, 'assets')
deleteDir(assets)
(ordered.reverse().collect { new File(it.dir, 'assets') } + [appAssets]).each { File d ->
    if (!d.directory) return
    d.eachFileRecurse { File f ->
        if (f.directory) return
        File o = new File(assets, d.toPath().relativize(f.toPath()).toString())
        o.parentFile.mkdirs()
        o.bytes = f.bytes
    }
}

// ---------------------------------------------------------------- 3. manifest + aapt
// aapt and Robolectric get a copy of the manifest with package, ${applicationId} and <uses-sdk> filled in
// (library manifests are not merged: declare in the app manifest what tests need from them).
work.mkdirs()
String manifestText = manifest.getText('UTF-8')
def pkgMatch = manifestText =~ /<manifest\b[^>]*?\spackage="([^"]+)"/
String appPackage = pkgMatch.find() ? pkgMatch.group(1) : packageProp
if (!appPackage) throw new IllegalStateException("${manifest} has no package attribute: set the android.package property")
String merged = manifestText
if (!pkgMatch.find(0)) merged = merged.replaceFirst(/<manifest(\s)/, "<manifest package=\"${appPackage}\"\$1")
merged = merged.replace('${applicationId}', appPackage)
if (!(merged =~ /<uses-sdk\b/).find() && (minSdk || targetSdk)) {
    String usesSdk = '<uses-sdk' + (minSdk ? " android:minSdkVersion=\"${minSdk}\"" : '') +
            (targetSdk ? " android:targetSdkVersion=\"${targetSdk}\"" : '') + ' />'
    merged = merged.replaceFirst(/(<manifest\b[^>]*>)/, "\$1\n    ${usesSdk}")
}
File mergedManifest = new File(work, 'AndroidManifest.xml')
mergedManifest.setText(merged, 'UTF-8')

deleteDir(genR)
genR.mkdirs()
File apk = new File(work, 'resources.ap_')
List<String> cmd = [aapt, 'package', '-f', '-m', '--auto-add-overlay',
                    '-M', mergedManifest.path, '-I', frameworkRes.path, '-J', genR.path,
                    '-F', apk.path, '--output-text-symbols', work.path]
resDirs.each { cmd += ['-S', it.path] }
if (assets.directory && assets.list()) cmd += ['-A', assets.path]
if (extraAppPackages) cmd += ['--extra-packages', extraAppPackages.join(':')]
if (maxResVersion) cmd += ['--max-res-version', maxResVersion]
StringBuilder pretty = new StringBuilder(cmd[0..1].join(' '))
cmd.drop(2).each { String t -> pretty << (t.startsWith('-') ? " \\\n  " : ' ') << t }
new File(work, 'aapt-command.txt').text = pretty.toString() + '\n'
log.info("aapt: ${resDirs.size()} res dirs (app + ${resDirs.size() - (appRes.directory ? 1 : 0)} libraries), extra packages ${extraAppPackages}")
def proc
try {
    proc = cmd.execute(null, basedir)
} catch (IOException e) {
    throw new IllegalStateException("cannot run '${aapt}': apt-get install -y aapt android-framework-res", e)
}
def out = new StringBuilder()
proc.waitForProcessOutput(out, out)
if (proc.exitValue() != 0) {
    throw new IllegalStateException("aapt failed (${proc.exitValue()}), command in ${work}/aapt-command.txt:\n${out}")
}
if (out.toString().trim()) log.warn(out.toString().trim())

// ---------------------------------------------------------------- 4. library R classes
// R.txt lines: "int <type> <name> 0x7f..." and "int[] styleable <name> { ... }"
Map<String, String> finalValues = [:]
new File(work, 'R.txt').eachLine { line ->
    def m = line =~ /^(int\[\]|int) (\w+) (\S+) (.*)$/
    if (m) finalValues["${m[0][2]} ${m[0][3]}".toString()] = m[0][4]
}
Set<String> done = new HashSet<>([appPackage] + extraAppPackages)
Map<String, Map<String, Map<String, String>>> rByPackage = new TreeMap<>()   // pkg -> type -> name -> "javaType"
ordered.each { l ->
    File rtxt = new File(l.dir, 'R.txt')
    if (!l.pkg || done.contains(l.pkg) || !rtxt.file) return
    def types = rByPackage.computeIfAbsent(l.pkg) { new TreeMap<>() }
    rtxt.eachLine { line ->
        def m = line =~ /^(int\[\]|int) (\w+) (\S+) /
        if (m) types.computeIfAbsent(m[0][2]) { new TreeMap<>() }[m[0][3]] = m[0][1]
    }
}
List<String> missingSymbols = []
int libraryRClasses = 0
rByPackage.each { pkg, types ->
    if (!types) return
    libraryRClasses++
    StringBuilder sb = new StringBuilder("/* Generated by src/build/android.groovy from aapt's R.txt. */\npackage ${pkg};\n\npublic final class R {\n    private R() {}\n")
    types.each { type, names ->
        sb << "    public static final class ${type} {\n        private ${type}() {}\n"
        names.each { name, javaType ->
            String v = finalValues["${type} ${name}".toString()]
            if (v == null) { missingSymbols << "${pkg}.R.${type}.${name}".toString(); return }
            sb << "        public static final ${javaType} ${name} = ${v};\n"
        }
        sb << "    }\n"
    }
    sb << "}\n"
    File f = new File(genR, pkg.replace('.', '/') + '/R.java')
    f.parentFile.mkdirs()
    f.setText(sb.toString(), 'UTF-8')
}
// A library's R.txt also lists what its own dependencies had when it was built; symbols that newer
// versions of those dependencies dropped are left out (as the Android Gradle plugin does).
new File(work, 'R-left-out.txt').text = missingSymbols.join('\n') + '\n'
if (missingSymbols) log.info("${missingSymbols.size()} library R.txt symbols are not in the resource table (left out, see ${work}/R-left-out.txt)")
project.addCompileSourceRoot(genR.path)

// ---------------------------------------------------------------- 5. Robolectric
File cfg = new File(genTestRes, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
def p = new Properties()
p['android_merged_manifest'] = mergedManifest.absolutePath
p['android_resource_apk'] = apk.absolutePath
p['android_custom_package'] = appPackage
cfg.withWriter('UTF-8') { w -> p.store(w, 'Generated by src/build/android.groovy: read by Robolectric (binary resources)') }
if (!project.build.testResources.any { it.directory == genTestRes.path }) {
    def r = new Resource()
    r.directory = genTestRes.path
    project.addTestResource(r)
}
log.info("android: ${libs.size()} AARs on the class path, ${libraryRClasses} library R classes, resources in ${apk}")

// ---------------------------------------------------------------- 6. sources
// src/main/java holds the R$*.java record (not compiled: aapt writes R) and files not compiled yet.
File mainJava = new File(basedir, 'src/main/java')
File srcCopy = new File(work, 'src')
deleteDir(srcCopy)
List<String> excludes = prop('android.sourceExcludes', '').split(/\s+/).findAll { it }
def fs = java.nio.file.FileSystems.default
List matchers = excludes.collect { fs.getPathMatcher("glob:${it}") }
int copied = 0
mainJava.eachFileRecurse { File f ->
    if (f.directory) return
    def rel = mainJava.toPath().relativize(f.toPath())
    if (f.name ==~ /R\$\w+\.java/ || matchers.any { it.matches(rel) }) return
    File o = new File(srcCopy, rel.toString())
    o.parentFile.mkdirs()
    o.bytes = f.bytes
    copied++
}
project.compileSourceRoots.remove(mainJava.path)
project.addCompileSourceRoot(srcCopy.path)
prop('android.extraSources', '').split(':').findAll { new File(basedir, it).directory }.each { project.addCompileSourceRoot(new File(basedir, it).path) }
log.info("sources: ${copied} files of ${mainJava} compiled, ${excludes.size()} exclude globs")

// ---------------------------------------------------------------- 7. stand-in server (stubs/server)
// Test sources only: tests start it in-process; `mvn test-compile exec:java` runs it by hand.
File stubServer = new File(basedir, 'stubs/server')
if (new File(stubServer, 'java').directory) {
    project.addTestCompileSourceRoot(new File(stubServer, 'java').path)
    if (!project.build.testResources.any { it.directory == stubServer.path }) {
        def r = new Resource()
        r.directory = stubServer.path
        r.targetPath = 'stubserver'
        r.includes = ['data.json', '*.apk']
        project.addTestResource(r)
    }
}
