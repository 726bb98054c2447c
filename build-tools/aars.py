#!/usr/bin/env python3
"""Unpacks the resolved AARs: Maven leaves artifacts of type aar off the class paths.

Each AAR goes to AARS/<name>/ (its res/ and manifest, for aapt), and the classes of its
classes.jar and libs/*.jar go into CLASSES, where kotlinc, javac and surefire all see them.
Usage: aars.py AAR_FILES AARS CLASSES
"""
import io, os, sys, zipfile


def unpack_jar(data, classes):
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for entry in jar.namelist():
            if entry.endswith('/') or entry.startswith('META-INF/'):
                continue
            path = os.path.join(classes, entry)
            if os.path.exists(path):
                continue
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, 'wb') as f:
                f.write(jar.read(entry))


def main(aar_files, aars, classes):
    for name in sorted(os.listdir(aar_files)):
        if not name.endswith('.aar'):
            continue
        folder = os.path.join(aars, name[:-4])
        stamp = os.path.join(folder, '.done')
        if os.path.exists(stamp):
            continue
        with zipfile.ZipFile(os.path.join(aar_files, name)) as aar:
            for entry in aar.namelist():
                if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                    unpack_jar(aar.read(entry), classes)
                elif entry.startswith('res/') or entry == 'AndroidManifest.xml' or entry == 'R.txt':
                    aar.extract(entry, folder)
        os.makedirs(folder, exist_ok=True)
        open(stamp, 'w').close()


if __name__ == '__main__':
    main(*sys.argv[1:4])
