#!/usr/bin/env python3
"""The build's resource step (run by Maven in generate-sources, from the project's root).

1. Unpacks each library AAR that Maven copied to target/aar and puts its classes.jar (and libs/*.jar), unpacked, into target/classes,
   META-INF/*.kotlin_module kept, so that kotlinc, javac and the tests see them.
2. Copies each AAR's res/ to target/aar-res/, made readable by Debian's aapt v1.
3. Links src/main/res with them against the platform's framework-res.apk: the app's R, an R for
   each library package, and the resources APK that Robolectric reads through
   com/android/tools/test_config.properties.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.getcwd()
TARGET = sys.argv[1] if len(sys.argv) > 1 else os.path.join(ROOT, 'target')
AARS = os.path.join(TARGET, 'aar')
RES = os.path.join(TARGET, 'aar-res')
GEN = os.path.join(TARGET, 'generated-sources', 'r')
CLASSES = os.path.join(TARGET, 'classes')
TEST_CLASSES = os.path.join(TARGET, 'test-classes')
MANIFEST = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
APK = os.path.join(TARGET, 'resources.ap_')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def unpack_classes(aar):
    jars = [os.path.join(aar, 'classes.jar')]
    libs = os.path.join(aar, 'libs')
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith('.jar')]
    for jar in jars:
        if not os.path.exists(jar):
            continue
        with zipfile.ZipFile(jar) as z:
            for n in z.namelist():
                if n.startswith('META-INF/') and not n.endswith('.kotlin_module'):
                    continue
                z.extract(n, CLASSES)


def normalise_values(text):
    text = re.sub(r'<id\s+name="([^"]+)"\s*(/>|>\s*</id>)', r'<item type="id" name="\1"/>', text)

    def styleable(m):
        seen, out = set(), []
        for line in m.group(0).split('\n'):
            a = re.search(r'<attr\b[^>]*\bname="([^"]+)"[^>]*/>', line)
            if a:
                if a.group(1) in seen:
                    continue
                seen.add(a.group(1))
                if a.group(1).startswith('android:'):
                    line = re.sub(r'\s+format="[^"]*"', '', line)
            out.append(line)
        return '\n'.join(out)

    return re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', styleable, text, flags=re.S)


def copy_res(aar, dest):
    shutil.copytree(os.path.join(aar, 'res'), dest)
    for folder in os.listdir(dest):
        path = os.path.join(dest, folder)
        for name in os.listdir(path):
            f = os.path.join(path, name)
            if not name.endswith('.xml'):
                continue
            text = open(f, encoding='utf-8').read()
            if folder.startswith('values'):
                new = normalise_values(text)
            elif folder.startswith(('layout', 'xml')):
                new = text.replace('"@id/', '"@+id/')
            else:
                continue
            if new != text:
                open(f, 'w', encoding='utf-8').write(new)


def main():
    shutil.rmtree(RES, ignore_errors=True)
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    res_dirs, packages = [], []
    for name in sorted(n[:-4] for n in os.listdir(AARS) if n.endswith('.aar')):
        aar = os.path.join(AARS, name)
        shutil.rmtree(aar, ignore_errors=True)
        with zipfile.ZipFile(aar + '.aar') as z:
            z.extractall(aar)
        unpack_classes(aar)
        if not os.path.isdir(os.path.join(aar, 'res')):
            continue
        dest = os.path.join(RES, name)
        copy_res(aar, dest)
        res_dirs.append(dest)
        package = re.search(r'package="([^"]+)"', open(os.path.join(aar, 'AndroidManifest.xml')).read()).group(1)
        r_txt = os.path.join(aar, 'R.txt')
        if package not in packages and os.path.exists(r_txt) and os.path.getsize(r_txt):
            packages.append(package)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', MANIFEST, '-S', 'src/main/res']
    for d in res_dirs:
        cmd += ['-S', d]
    cmd += ['-I', FRAMEWORK, '-J', GEN, '-F', APK, '--extra-packages', ':'.join(packages)]
    subprocess.run(cmd, check=True)
    config = os.path.join(TEST_CLASSES, 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write(f'android_resource_apk={APK}\nandroid_merged_manifest={MANIFEST}\n'
                'android_custom_package=com.bralemex.compassionuk\n')


if __name__ == '__main__':
    main()
