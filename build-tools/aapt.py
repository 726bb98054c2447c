#!/usr/bin/env python3
"""Makes R for every package whose code in the build uses one, and the resources apk.

Debian's aapt compiles src/main/res against the framework's resources; the R class is
written for the manifest's package and, with --extra-packages, for each package that a
file of the build imports an R from or uses its own R in.
Usage: aapt.py BASEDIR BUILD_SRC R_OUT TARGET
"""
import os, re, subprocess, sys

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
IMPORT_R = re.compile(r'^import\s+([\w.]+)\.R\s*;?\s*$', re.M)
PACKAGE = re.compile(r'^package\s+([\w.]+)', re.M)
USES_R = re.compile(r'(?<![\w.])R\.(?:string|drawable|color|dimen|layout|id|style|font|raw|array|anim|menu|mipmap|attr|integer|bool|plurals|xml|navigation|styleable)\b')
FQ_R = re.compile(r'\b((?:[a-z_]\w*\.)+)R\.(?:string|drawable|color|dimen|layout|id|style|font|raw|array|anim|menu|mipmap|attr|integer|bool|plurals|xml|navigation|styleable)\b')


def r_packages(src):
    found = set()
    for root, _, files in os.walk(src):
        for name in files:
            if not name.endswith(('.kt', '.java')):
                continue
            text = open(os.path.join(root, name), encoding='utf-8', errors='replace').read()
            imported = IMPORT_R.findall(text)
            found.update(imported)
            found.update(p.rstrip('.') for p in FQ_R.findall(text) if not p.startswith('android.'))
            if not imported and USES_R.search(text):
                m = PACKAGE.search(text)
                if m:
                    found.add(m.group(1))
    return sorted(p for p in found if p != 'android')


def main(basedir, src, r_out, target):
    os.makedirs(r_out, exist_ok=True)
    packages = r_packages(src)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-J', r_out, '-M', os.path.join(basedir, 'src/main/AndroidManifest.xml'),
           '-S', os.path.join(basedir, 'src/main/res'), '-I', FRAMEWORK,
           '-F', os.path.join(target, 'resources.ap_')]
    if packages:
        cmd += ['--extra-packages', ':'.join(packages)]
    subprocess.run(cmd, check=True)


if __name__ == '__main__':
    main(*sys.argv[1:5])
