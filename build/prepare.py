#!/usr/bin/env python3
"""Build step run by Maven (exec plugin, generate-sources): what the Android Gradle plugin would do.

1. Expands the AARs that maven-dependency-plugin copied to target/aars/{main,test}: classes.jar and
   libs/*.jar into target/classes (test-only AARs into target/test-classes); legacy com.android.support
   AARs first, so that androidx copies win. The JETIFY AARs are expanded from their jetified copies.
2. Resources: aapt2 compiles each AAR's res/ and src/main/res, then links them (libraries first, the app
   last) against the framework jar, giving target/res/resources.ap_ (read by Robolectric), R.txt, and
   R.java for com.xc.sv360 and every module R package of the code. Each library gets its R from its own
   R.txt with the app's final ids. The ids of the first-commit R classes (com.hs.smart.R,
   com.aliyun.iot.aep.sdk.scan.R) are kept through --stable-ids. All R classes are compiled into
   target/classes before Kotlin runs.
3. Sources: src/main/java minus build/excluded-sources.txt is mirrored into target/src-main (the
   compile source root).

Usage: prepare.py <target dir>
"""
import filecmp, glob, hashlib, os, re, shutil, subprocess, sys, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.abspath(sys.argv[1])
AARS = os.path.join(TARGET, 'aars')
RES = os.path.join(TARGET, 'res')
CLASSES = os.path.join(TARGET, 'classes')
TEST_CLASSES = os.path.join(TARGET, 'test-classes')
R_SRC = os.path.join(TARGET, 'generated-sources', 'r')
SRC = os.path.join(BASE, 'src', 'main', 'java')
APP_RES = os.path.join(BASE, 'src', 'main', 'res')
MANIFEST = os.path.join(BASE, 'src', 'main', 'AndroidManifest.xml')
APP_PACKAGE = 'com.xc.sv360'
# R packages that the code names beside the app's own (each gets the app's whole R).
MODULE_PACKAGES = [
    'com.fenlenia.lsapp.bitdogbro', 'com.fenlenia.lsapp.bitdogbro.common', 'com.galriria.ygdemo',
    'com.hs.account', 'com.hs.cloud', 'com.hs.devicepair', 'com.hs.http', 'com.hs.main',
    'com.hs.smart.core', 'com.hs.smart.device', 'com.hs.smart.iotplayers', 'com.mellaza.longsevideo',
    'com.xc.sv360.devicesetting', 'com.xc.sv360.hswechatcommon', 'com.xc.sv360.pay', 'com.xc.sv360.push',
    'com.xc.sv360.smart', 'com.xc.sv360.vip']
# First-commit R classes: their ids stay as written.
FIXED_R = ['com/hs/smart/R.java', 'com/aliyun/iot/aep/sdk/scan/R.java']
# Support-library AARs given AndroidX references by Jetifier (as the Android Gradle plugin's enableJetifier).
JETIFY = ['com.yalantis.ucrop-']


def run(cmd):
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(' '.join(cmd)[:2000] + '\n' + r.stdout + r.stderr)
        sys.exit(1)
    return r.stdout


def digest(paths):
    h = hashlib.sha1()
    for p in paths:
        for f in sorted(glob.glob(os.path.join(p, '**'), recursive=True)) if os.path.isdir(p) else [p]:
            if os.path.isfile(f):
                st = os.stat(f)
                h.update(f'{f}:{st.st_size}:{st.st_mtime_ns}\n'.encode())
    return h.hexdigest()


def stamped(name, key):
    path = os.path.join(TARGET, 'stamps', name)
    if os.path.exists(path) and open(path).read() == key:
        return True
    return False


def stamp(name, key):
    os.makedirs(os.path.join(TARGET, 'stamps'), exist_ok=True)
    open(os.path.join(TARGET, 'stamps', name), 'w').write(key)


def aar_order(path):
    return (0 if os.path.basename(path).startswith('com.android.support') else 1, os.path.basename(path))


def jetify(aar):
    """A JETIFY AAR's copy with AndroidX references (build/Jetify.java), made once per AAR."""
    if not os.path.basename(aar).startswith(tuple(JETIFY)):
        return aar
    out = os.path.join(AARS, 'jetified', os.path.basename(aar)[:-4] + '-jetified.aar')
    if not os.path.exists(out):
        os.makedirs(os.path.dirname(out), exist_ok=True)
        run(['java', '-cp', os.path.join(TARGET, 'jetifier', '*'), os.path.join(BASE, 'build', 'Jetify.java'), aar, out])
    return out


def expand_aars():
    """Unzips each AAR once; returns the unpacked folders of the main AARs."""
    copied = glob.glob(os.path.join(AARS, 'main', '*.aar'))
    main = sorted((jetify(a) for a in copied), key=aar_order)
    names = {os.path.basename(a) for a in copied}
    test = [a for a in sorted(glob.glob(os.path.join(AARS, 'test', '*.aar')), key=aar_order)
            if os.path.basename(a) not in names]
    key = '\n'.join(main + test)
    folders = [os.path.join(AARS, 'x', os.path.basename(a)[:-4]) for a in main]
    if stamped('aars', key) and os.path.isdir(CLASSES):
        return folders
    for aars, dest in ((main, CLASSES), (test, TEST_CLASSES)):
        os.makedirs(dest, exist_ok=True)
        for aar in aars:
            out = os.path.join(AARS, 'x', os.path.basename(aar)[:-4])
            shutil.rmtree(out, ignore_errors=True)
            zipfile.ZipFile(aar).extractall(out)
            for jar in [os.path.join(out, 'classes.jar')] + sorted(glob.glob(os.path.join(out, 'libs', '*.jar'))):
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for n in z.namelist():
                            if not n.endswith('/') and not n.startswith('META-INF/'):
                                z.extract(n, dest)
                            elif n.startswith('META-INF/') and n.endswith('.kotlin_module'):
                                z.extract(n, dest)
    stamp('aars', key)
    return folders


def aar_package(folder):
    m = re.search(r'package="([^"]+)"', open(os.path.join(folder, 'AndroidManifest.xml'), encoding='utf-8').read())
    return m.group(1)


def fixed_ids():
    """(type, name) -> id of the first-commit R classes."""
    ids = {}
    for rel in FIXED_R:
        typ = None
        for line in open(os.path.join(SRC, rel), encoding='utf-8'):
            m = re.search(r'class (\w+)', line)
            if m and 'final class R' not in line:
                typ = m.group(1)
            m = re.search(r'int (\w+)\s*=\s*(-?\d+|0x[0-9a-fA-F]+)\s*;', line)
            if m and typ:
                ids[(typ, m.group(1))] = int(m.group(2), 0) & 0xffffffff
    return ids


def defined_resources():
    """(type, name) of the resources that src/main/res defines (enough for the stable ids)."""
    found = set()
    for f in glob.glob(os.path.join(APP_RES, '*', '*')):
        folder = os.path.basename(os.path.dirname(f)).split('-')[0]
        name = os.path.basename(f).split('.')[0]
        if folder != 'values':
            found.add((folder, name))
            if f.endswith('.xml'):
                found.update(('id', i) for i in re.findall(r'@\+id/(\w+)', open(f, encoding='utf-8').read()))
        else:
            text = open(f, encoding='utf-8').read()
            for tag, n in re.findall(r'<(\w[\w-]*)\s[^>]*name="([\w.]+)"', text):
                typ = {'string-array': 'array', 'integer-array': 'array', 'plurals': 'plurals',
                       'declare-styleable': 'styleable', 'item': None}.get(tag, tag)
                if typ:
                    found.add((typ, n.replace('.', '_')))
    return found


def link_resources(aar_folders):
    os.makedirs(os.path.join(RES, 'flat'), exist_ok=True)
    flats = []
    for folder in aar_folders:
        res = os.path.join(folder, 'res')
        if os.path.isdir(res) and os.listdir(res):
            out = os.path.join(RES, 'flat', os.path.basename(folder) + '.zip')
            if not os.path.exists(out):
                run(['aapt2', 'compile', '--dir', res, '-o', out])
            flats.append(out)
    inputs = [APP_RES, MANIFEST] + [os.path.join(SRC, r) for r in FIXED_R]
    key = digest(inputs) + '\n'.join(flats)
    if stamped('res', key) and os.path.exists(os.path.join(RES, 'R.txt')):
        return False
    app_flat = os.path.join(RES, 'app.zip')
    if os.path.isdir(APP_RES):
        run(['aapt2', 'compile', '--dir', APP_RES, '-o', app_flat])
    defined = defined_resources()
    with open(os.path.join(RES, 'stable-ids.txt'), 'w') as f:
        for (typ, name), rid in sorted(fixed_ids().items()):
            if (typ, name) in defined:
                f.write(f'{APP_PACKAGE}:{typ}/{name} = 0x{rid:08x}\n')
    shutil.rmtree(R_SRC, ignore_errors=True)
    cmd = ['aapt2', 'link', '-o', os.path.join(RES, 'resources.ap_'), '--manifest', MANIFEST,
           '-I', os.path.join(AARS, 'android-framework.jar'), '--auto-add-overlay',
           '--custom-package', APP_PACKAGE, '--extra-packages', ':'.join(MODULE_PACKAGES),
           '--java', R_SRC, '--output-text-symbols', os.path.join(RES, 'R.txt'),
           '--stable-ids', os.path.join(RES, 'stable-ids.txt'), '--no-version-vectors']
    if os.path.isdir(os.path.join(BASE, 'src', 'main', 'assets')):
        cmd += ['-A', os.path.join(BASE, 'src', 'main', 'assets')]
    for fl in flats:
        cmd += ['-R', fl]
    if os.path.exists(app_flat) and os.path.isdir(APP_RES):
        cmd += ['-R', app_flat]
    run(cmd)
    write_library_r(aar_folders)
    stamp('res', key)
    return True


def write_library_r(aar_folders):
    ids, arrays = {}, {}
    for line in open(os.path.join(RES, 'R.txt'), encoding='utf-8'):
        parts = line.split(' ', 3)
        if parts[0] == 'int[]':
            arrays[parts[2]] = parts[3].strip()
        else:
            ids[(parts[1], parts[2])] = parts[3].strip()
    by_package = {}
    for folder in aar_folders:
        rtxt = os.path.join(folder, 'R.txt')
        if os.path.exists(rtxt) and os.path.getsize(rtxt):
            by_package.setdefault(aar_package(folder), []).append(rtxt)
    skip = {APP_PACKAGE, *MODULE_PACKAGES}
    for package, files in by_package.items():
        if package in skip:
            continue
        types = {}
        for rtxt in files:
            for line in open(rtxt, encoding='utf-8'):
                parts = line.split(' ', 3)
                if len(parts) < 4:
                    continue
                if parts[0] == 'int[]':
                    value = arrays.get(parts[2])
                    types.setdefault('styleable', {})[parts[2]] = f'int[] {parts[2]} = {value}' if value else None
                else:
                    value = ids.get((parts[1], parts[2]))
                    if value is None and parts[1] == 'styleable':
                        value = parts[3].strip()
                    if value is not None:
                        types.setdefault(parts[1], {})[parts[2]] = f'int {parts[2]} = {value}'
        out = os.path.join(R_SRC, *package.split('.'), 'R.java')
        os.makedirs(os.path.dirname(out), exist_ok=True)
        with open(out, 'w') as f:
            f.write(f'package {package};\n\npublic final class R {{\n')
            for typ, fields in sorted(types.items()):
                f.write(f'  public static final class {typ} {{\n')
                for decl in fields.values():
                    if decl:
                        f.write(f'    public static {decl};\n')
                f.write('  }\n')
            f.write('}\n')


def compile_r():
    files = sorted(glob.glob(os.path.join(R_SRC, '**', '*.java'), recursive=True))
    run(['javac', '-nowarn', '-encoding', 'UTF-8', '--release', '17', '-d', CLASSES] + files)


def mirror(src_root, dest, wanted):
    """Makes dest hold exactly the wanted files of src_root, copying only what changed."""
    for rel in wanted:
        s, d = os.path.join(src_root, rel), os.path.join(dest, rel)
        if not os.path.exists(d) or not filecmp.cmp(s, d, shallow=False):
            os.makedirs(os.path.dirname(d), exist_ok=True)
            shutil.copy2(s, d)
    wanted = set(wanted)
    for f in glob.glob(os.path.join(dest, '**', '*'), recursive=True):
        if os.path.isfile(f) and os.path.relpath(f, dest) not in wanted:
            os.remove(f)


def sources():
    excluded = set()
    for line in open(os.path.join(BASE, 'build', 'excluded-sources.txt'), encoding='utf-8'):
        line = line.split('\t')[0].strip()
        if line and not line.startswith('#'):
            excluded.add(line[len('src/main/java/'):] if line.startswith('src/main/java/') else line)
    all_files = [os.path.relpath(f, SRC) for f in glob.glob(os.path.join(SRC, '**', '*'), recursive=True)
                 if os.path.isfile(f) and f.endswith(('.kt', '.java'))]
    wanted = [f for f in all_files if f not in excluded]
    mirror(SRC, os.path.join(TARGET, 'src-main'), wanted)


def main():
    folders = expand_aars()
    if link_resources(folders):
        compile_r()
    sources()


if __name__ == '__main__':
    main()
