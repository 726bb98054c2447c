#!/usr/bin/env python3
"""Makes the project's dependencies resolvable with Maven.

Android libraries are published as AARs, but the POMs of AndroidX's multiplatform
artifacts name some of them as plain jars, so Maven fails with "could not be resolved:
g:a:jar:v". For each such artifact this fetches its .aar and puts the AAR's classes.jar
in the local repository as the jar, then tries again until resolution passes.
Run from the project's root: python3 build-tools/resolve-aars.py
"""
import os, re, shutil, subprocess, sys, tempfile, zipfile

REPO = os.environ.get('MAVEN_REPO', os.path.expanduser('~/.m2/repository'))


def resolve():
    r = subprocess.run(['mvn', '-B', 'dependency:resolve', '-DincludeScope=test'], capture_output=True, text=True)
    m = re.search(r'could not be resolved: (.*?)(?:\n|$)', r.stdout)
    return r.returncode, (m.group(1) if m else ''), r.stdout


def fetch_aars(coords):
    """Downloads the .aar of each g:a:v in one Maven run (no transitives)."""
    deps = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                   f'<type>aar</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>'
                   f'</exclusion></exclusions></dependency>' for g, a, v in coords)
    pom = ('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
           '<groupId>tmp</groupId><artifactId>fetch-aars</artifactId><version>1</version>'
           f'<dependencies>{deps}</dependencies></project>')
    with tempfile.TemporaryDirectory() as d:
        with open(os.path.join(d, 'pom.xml'), 'w') as f:
            f.write(pom)
        subprocess.run(['mvn', '-B', '-q', '-f', os.path.join(d, 'pom.xml'), 'dependency:resolve'])


def main():
    for attempt in range(12):
        rc, missing, out = resolve()
        if rc == 0:
            print('dependencies resolved')
            return 0
        coords = []
        for item in missing.split(','):
            parts = item.strip().split(':')
            if len(parts) >= 4 and parts[2] == 'jar':
                coords.append((parts[0], parts[1], parts[3]))
        if not coords:
            print(out[-4000:])
            return 1
        fetch_aars(coords)
        done = 0
        for g, a, v in coords:
            folder = os.path.join(REPO, *g.split('.'), a, v)
            aar = os.path.join(folder, f'{a}-{v}.aar')
            if not os.path.isfile(aar):
                print('not served as an aar either:', f'{g}:{a}:{v}')
                continue
            for name in os.listdir(folder):
                if name.endswith('.lastUpdated'):
                    os.remove(os.path.join(folder, name))
            with zipfile.ZipFile(aar) as z, z.open('classes.jar') as src, \
                    open(os.path.join(folder, f'{a}-{v}.jar'), 'wb') as dst:
                shutil.copyfileobj(src, dst)
            done += 1
        if not done:
            return 1
    return 1


if __name__ == '__main__':
    sys.exit(main())
