#!/usr/bin/env python3
"""Unpacks the resolved AARs: Maven leaves artifacts of type aar off the class paths.

Each AAR goes to AARS/<name>/ (its res/ and manifest, for aapt), and the classes of its
classes.jar and libs/*.jar go into CLASSES, where kotlinc, javac and surefire all see them.
CLASSES is emptied first: the build compiles the project's classes into it again.
Libraries that build-tools/resolve-aars.py put into the local repository as jars (their
.aar lies beside the jar) are on the class path already: of these only the res/ and
manifest are unpacked, for those that no AAR of AAR_FILES holds at another version.
Usage: aars.py AAR_FILES AARS CLASSES [CLASSPATH]
"""
import io, os, re, shutil, sys, zipfile

VERSIONED = re.compile(r'^(.+?)-(\d[\w.\-]*)$')


def artifact(name):
    m = VERSIONED.match(name)
    return m.group(1) if m else name


def unpack_jar(data, classes):
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for entry in jar.namelist():
            # META-INF/*.kotlin_module tells kotlinc where a module's top-level functions are
            if entry.endswith('/') or (entry.startswith('META-INF/') and not entry.endswith('.kotlin_module')):
                continue
            path = os.path.join(classes, entry)
            if os.path.exists(path):
                continue
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, 'wb') as f:
                f.write(jar.read(entry))


def main(aar_files, aars, classes, classpath=''):
    latest = {}  # one version an artifact: AAR_FILES keeps those of earlier builds too
    for n in sorted(os.listdir(aar_files), key=lambda n: [int(x) if x.isdigit() else -1 for x in re.split(r'[.-]', n[:-4])]):
        if n.endswith('.aar'):
            latest[artifact(n[:-4])] = os.path.join(aar_files, n)
    files = sorted(latest.values())
    have = set(latest)
    jars_of_aars = []
    for jar in classpath.split(os.pathsep):
        aar = jar[:-4] + '.aar'
        if jar.endswith('.jar') and os.path.isfile(aar) and artifact(os.path.basename(jar)[:-4]) not in have:
            have.add(artifact(os.path.basename(jar)[:-4]))
            jars_of_aars.append(aar)
    # the res/ of each AAR is unpacked once for a set of libraries
    selection = '\n'.join(sorted(os.path.basename(p) for p in files + jars_of_aars))
    stamp = os.path.join(aars, '.selection')
    if not os.path.isfile(stamp) or open(stamp).read() != selection:
        shutil.rmtree(aars, ignore_errors=True)
        os.makedirs(aars)
        for path in files + jars_of_aars:
            folder = os.path.join(aars, os.path.basename(path)[:-4])
            os.makedirs(folder, exist_ok=True)
            with zipfile.ZipFile(path) as aar:
                for entry in aar.namelist():
                    if entry.startswith('res/') or entry == 'AndroidManifest.xml' or entry == 'R.txt':
                        aar.extract(entry, folder)
        with open(stamp, 'w') as f:
            f.write(selection)
    # CLASSES starts each build with the libraries' classes only: a class of the project's own
    # that an earlier build compiled and whose file is now left out must not stay behind, or
    # files that use it would seem to compile
    shutil.rmtree(classes, ignore_errors=True)
    for path in files:
        with zipfile.ZipFile(path) as aar:
            for entry in aar.namelist():
                if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                    unpack_jar(aar.read(entry), classes)

if __name__ == '__main__':
    main(*sys.argv[1:5])
