#!/usr/bin/env python3
"""Makes R for the app and every library, and the resources apk that Robolectric reads.

Debian's aapt compiles src/main/res together with the res/ of every unpacked AAR
(TARGET/aars/*/res) against the framework's resources and writes R for the manifest's
package. The libraries' classes.jar lack their R classes, so each library's package (from
its AndroidManifest.xml) and each package that a file of the build imports an R from or
uses its own R in gets an R whose classes extend the app's (R.string, R.attr...): the same
fields under every package's name, without a copy of the whole R for each of them.
That aapt (API 29) can't read some of what newer libraries hold, so their res/ is copied
to TARGET/lib-res first and rewritten there (the AARs stay as they are):
  <id name=x/> -> <item type="id" name=x/>; <macro> inlined at its @macro/ uses and dropped;
  an <attr> repeated in one declare-styleable dropped and format taken off android: attrs
  there; android: attributes the framework lacks (lStar...) dropped, their styleable index
  pointed at the library's own attr of that name; folders qualified -v30 and above dropped;
  @id/ to @+id/ in layouts; percent dimens to fraction items.
Usage: aapt.py BASEDIR BUILD_SRC R_OUT TARGET
"""
import os, re, shutil, subprocess, sys

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
IMPORT_R = re.compile(r'^import\s+([\w.]+)\.R(\s+as\s+\w+)?\s*;?\s*$', re.M)
PACKAGE = re.compile(r'^package\s+([\w.]+)', re.M)
USES_R = re.compile(r'(?<![\w.])R\.(?:string|drawable|color|dimen|layout|id|style|font|raw|array|anim|menu|mipmap|attr|integer|bool|plurals|xml|navigation|styleable)\b')
FQ_R = re.compile(r'\b((?:[a-z_]\w*\.)+)R\.(?:string|drawable|color|dimen|layout|id|style|font|raw|array|anim|menu|mipmap|attr|integer|bool|plurals|xml|navigation|styleable)\b')
MANIFEST_PACKAGE = re.compile(r'<manifest\b[^>]*?\bpackage="([\w.]+)"', re.S)
VERSION = re.compile(r'-v(\d+)(?=-|$)')
MACRO = re.compile(r'<macro\s+name="(\w+)"\s*>(.*?)</macro>\s*', re.S)
STYLEABLE = re.compile(r'(<declare-styleable\b[^>]*?name="(\w+)"[^>]*>)(.*?)(</declare-styleable>)', re.S)
ATTR_TAG = re.compile(r'<attr\b[^>]*?name="([\w:.]+)"[^>]*?(?:/>|>.*?</attr>)\s*', re.S)


def r_packages(src):
    found = set()
    for root, _, files in os.walk(src):
        for name in files:
            if not name.endswith(('.kt', '.java')):
                continue
            text = open(os.path.join(root, name), encoding='utf-8', errors='replace').read()
            imports = IMPORT_R.findall(text)
            found.update(package for package, _ in imports)
            # An R imported under another name (`import x.R as XR`) leaves the bare R to the
            # file's own package.
            imported = [package for package, alias in imports if not alias]
            found.update(p.rstrip('.') for p in FQ_R.findall(text) if not p.startswith('android.'))
            if not imported and USES_R.search(text):
                m = PACKAGE.search(text)
                if m:
                    found.add(m.group(1))
    return found


def framework_attrs():
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r'android:attr/(\w+)', out))


def read(path):
    with open(path, encoding='utf-8') as f:
        return f.read()


def write(path, text):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w', encoding='utf-8') as f:
        f.write(text)


def rewrite_styleable(m, known, aliases):
    head, name, body, tail = m.groups()
    seen = set()

    def attr(a):
        attr_name = a.group(1)
        if attr_name in seen:
            return ''
        seen.add(attr_name)
        if attr_name.startswith('android:'):
            if attr_name[8:] not in known:
                aliases.add((name, attr_name[8:]))
                return ''
            return re.sub(r'\s+format="[^"]*"', '', a.group(0))
        return a.group(0)
    return head + ATTR_TAG.sub(attr, body) + tail


def rewrite_xml(text, folder, macros, known, aliases):
    text = re.sub(r'@macro/(\w+)', lambda m: macros.get(m.group(1), m.group(0)), text)
    # android: attributes and style items the API 29 framework doesn't know
    text = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: m.group(0) if m.group(1) in known else '', text)
    text = re.sub(r'\s*<item\s+name="android:(\w+)"[^>]*>[^<]*</item>',
                  lambda m: m.group(0) if m.group(1) in known else '', text)
    if folder.startswith('values'):
        text = MACRO.sub('', text)
        text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<dimen\s+name="([^"]+)"\s*>([-\d.]+%p?)</dimen>',
                      r'<item type="dimen" name="\1" format="fraction">\2</item>', text)
        text = STYLEABLE.sub(lambda m: rewrite_styleable(m, known, aliases), text)
    elif folder.startswith('layout'):
        text = text.replace('"@id/', '"@+id/')
    return text


def library_res(aars, out, known, aliases):
    """Copies and rewrites each AAR's res/; returns [(res dir, package)]."""
    libs = []
    for name in sorted(os.listdir(aars)):
        res = os.path.join(aars, name, 'res')
        manifest = os.path.join(aars, name, 'AndroidManifest.xml')
        if not os.path.isfile(manifest):
            continue
        m = MANIFEST_PACKAGE.search(read(manifest))
        if not m:
            continue
        libs.append((name, res if os.path.isdir(res) and os.listdir(res) else None, m.group(1)))
    macros = {}
    for _, res, _ in libs:
        if not res:
            continue
        for folder in os.listdir(res):
            if folder.startswith('values'):
                for f in os.listdir(os.path.join(res, folder)):
                    if f.endswith('.xml'):
                        macros.update((k, v.strip()) for k, v in MACRO.findall(read(os.path.join(res, folder, f))))
    result = []
    for name, res, package in libs:
        if not res:
            result.append((None, package))
            continue
        dest = os.path.join(out, name)
        for folder in os.listdir(res):
            v = VERSION.search(folder)
            if v and int(v.group(1)) >= 30:
                continue
            for f in os.listdir(os.path.join(res, folder)):
                src, dst = os.path.join(res, folder, f), os.path.join(dest, folder, f)
                if f.endswith('.xml'):
                    write(dst, rewrite_xml(read(src), folder, macros, known, aliases))
                else:
                    os.makedirs(os.path.dirname(dst), exist_ok=True)
                    shutil.copyfile(src, dst)
        result.append((dest, package))
    return result


def add_aliases(r_out, aliases):
    """Points each dropped android: styleable index at the library's own attr of that name."""
    for root, _, files in os.walk(r_out):
        for f in files:
            if f != 'R.java':
                continue
            path = os.path.join(root, f)
            text = read(path)
            extra = ''
            for styleable, attr in sorted(aliases):
                own = re.search(rf'\bint {styleable}_{attr}\s*=\s*(\d+);', text)
                field = f'{styleable}_android_{attr}'
                if own and not re.search(rf'\bint {field}\s*=', text):
                    extra += f'        public static final int {field} = {own.group(1)};\n'
            if extra:
                text = re.sub(r'(public static final class styleable \{\n)', lambda m: m.group(1) + extra, text)
                write(path, text)


def package_r(r_out, app, packages):
    """Makes the app's R classes open and gives every other package an R that extends them."""
    path = os.path.join(r_out, *app.split('.'), 'R.java')
    text = read(path).replace('public static final class ', 'public static class ')
    write(path, text)
    types = re.findall(r'public static class (\w+) \{', text)
    for package in packages:
        body = ''.join(f'    public static final class {t} extends {app}.R.{t} {{}}\n' for t in types)
        write(os.path.join(r_out, *package.split('.'), 'R.java'),
              f'/* R of {package}: the app\'s resources (build-tools/aapt.py) */\npackage {package};\n\n'
              f'public final class R {{\n{body}}}\n')


def main(basedir, src, r_out, target):
    lib_out = os.path.join(target, 'lib-res')
    shutil.rmtree(lib_out, ignore_errors=True)
    shutil.rmtree(r_out, ignore_errors=True)
    os.makedirs(r_out, exist_ok=True)
    aliases = set()
    libs = library_res(os.path.join(target, 'aars'), lib_out, framework_attrs(), aliases)
    packages = r_packages(src) | {p for _, p in libs}
    app = MANIFEST_PACKAGE.search(read(os.path.join(basedir, 'src/main/AndroidManifest.xml'))).group(1)
    packages = sorted(p for p in packages if p not in ('android', app))
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-J', r_out, '-M', os.path.join(basedir, 'src/main/AndroidManifest.xml'),
           '-S', os.path.join(basedir, 'src/main/res')]
    for res, _ in libs:
        if res:
            cmd += ['-S', res]
    cmd += ['-I', FRAMEWORK, '-F', os.path.join(target, 'resources.ap_')]
    subprocess.run(cmd, check=True)
    add_aliases(r_out, aliases)
    package_r(r_out, app, packages)


if __name__ == '__main__':
    main(*sys.argv[1:5])
