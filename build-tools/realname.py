#!/usr/bin/env python3
"""Write a library type's real name where a stand-in alias name is written.

usage: realname.py ALIAS_FQ=REAL_FQ[:ann] ...   (run in the worktree root)
For each .kt/.java file under src/ (built and left-out alike):
  - `import ALIAS_FQ` -> `import REAL_FQ` (dropped if REAL_FQ is imported already), and the bare
    alias name -> REAL's simple name; where the simple name already means something else in that
    file (another import, a declaration, a use), the bare name -> REAL_FQ and the import is dropped;
  - `import ALIAS_FQ as X` -> `import REAL_FQ as X`;
  - a fully qualified ALIAS_FQ -> REAL_FQ;
  - files of ALIAS's own package that use the bare alias name: as if imported (an import of REAL is added).
':ann' marks an annotation alias: only `@Name` is a bare use.
The alias's own file is left; delete it yourself once nothing uses it.
"""
import os, re, sys

def pkg_of(text):
    m = re.search(r'^\s*package\s+([\w.]+)', text, re.M)
    return m.group(1) if m else ''

def process(path, text, alias_fq, real_fq, ann):
    java = path.endswith('.java')
    semi = ';' if java else ''
    apkg, aname = alias_fq.rsplit('.', 1)
    rsimple = real_fq.rsplit('.', 1)[1]
    if re.search(r'\btypealias\s+' + re.escape(aname) + r'\b', text) and pkg_of(text) == apkg:
        return text
    if java and not re.search(r'^\s*import\s+' + re.escape(alias_fq) + r'\b', text, re.M) and alias_fq not in text:
        return text
    # 1. fully qualified uses (not in import lines handled below)
    fq_re = re.compile(r'(?<![\w.$])' + re.escape(alias_fq) + r'(?![\w$])')
    imp_re = re.compile(r'^([ \t]*)import[ \t]+' + re.escape(alias_fq) + r'[ \t]*;?[ \t]*$', re.M)
    impas_re = re.compile(r'^([ \t]*)import[ \t]+' + re.escape(alias_fq) + r'[ \t]+as[ \t]+(\w+)[ \t]*$', re.M)
    text = impas_re.sub(lambda m: f'{m.group(1)}import {real_fq} as {m.group(2)}', text)
    has_imp = bool(imp_re.search(text))
    same_pkg = pkg_of(text) == apkg
    if ann:
        bare_re = re.compile(r'(?<=@)' + re.escape(aname) + r'(?![\w$])')
    else:
        bare_re = re.compile(r'(?<![\w.$])' + re.escape(aname) + r'(?![\w$])')
    # lines other than import/package lines
    def code_lines_sub(t, rx, repl):
        out = []
        for line in t.split('\n'):
            if re.match(r'\s*(import|package)\s', line):
                out.append(line)
            else:
                out.append(rx.sub(repl, line))
        return '\n'.join(out)
    text = code_lines_sub(text, fq_re, real_fq)
    other_imp_same_name = re.search(r'^\s*import\s+(?!' + re.escape(alias_fq) + r'\b)[\w.]+\.' + re.escape(aname) + r'\s*;?\s*$', text, re.M) or \
        re.search(r'^\s*import\s+[\w.]+\s+as\s+' + re.escape(aname) + r'\s*$', text, re.M)
    uses_bare = has_imp or (not java and same_pkg and not other_imp_same_name and bare_re.search(strip_imports(text)))
    if not uses_bare:
        return text
    real_imported = re.search(r'^\s*import\s+' + re.escape(real_fq) + r'\s*;?\s*$', text, re.M)
    body = strip_comments(strip_imports(imp_re.sub('', text)))
    # does the real simple name already mean something else here?
    clash = False
    if rsimple != aname:
        if re.search(r'(?<![\w.$])' + re.escape(rsimple) + r'(?![\w$])', body) and not real_imported:
            clash = True
    for m in re.finditer(r'^\s*import\s+([\w.]+)\.' + re.escape(rsimple) + r'\s*;?\s*$', text, re.M):
        fq = m.group(1) + '.' + rsimple
        if fq not in (real_fq, alias_fq):
            clash = True
    if re.search(r'^\s*import\s+[\w.]+\s+as\s+' + re.escape(rsimple) + r'\s*$', text, re.M):
        clash = True
    if re.search(r'\b(class|interface|object|typealias)\s+' + re.escape(rsimple) + r'\b', body) and rsimple != aname:
        clash = True
    if clash:
        text = imp_re.sub('\x00DEL', text)
        text = code_lines_sub(text, bare_re, real_fq)
    else:
        if real_imported:
            text = imp_re.sub('\x00DEL', text)
        elif has_imp:
            text = imp_re.sub(lambda m: f'{m.group(1)}import {real_fq}{semi}', text)
        else:
            text = add_import(text, f'import {real_fq}{semi}')
        if rsimple != aname:
            text = code_lines_sub(text, bare_re, rsimple)
    text = re.sub(r'\x00DEL\n', '', text)
    return text

def strip_comments(t):
    t = re.sub(r'/\*.*?\*/', ' ', t, flags=re.S)
    return re.sub(r'(?<!:)//[^\n]*', ' ', t)

def strip_imports(t):
    return '\n'.join(l for l in t.split('\n') if not re.match(r'\s*(import|package)\s', l))

def add_import(text, line):
    lines = text.split('\n')
    last = None
    for i, l in enumerate(lines):
        if re.match(r'\s*import\s', l):
            last = i
    if last is None:
        for i, l in enumerate(lines):
            if re.match(r'\s*package\s', l):
                lines[i+1:i+1] = ['', line] if (i + 1 < len(lines) and lines[i+1].strip()) else ['', line]
                break
        else:
            lines.insert(0, line)
    else:
        lines.insert(last + 1, line)
    return '\n'.join(lines)

def main():
    specs = []
    for a in sys.argv[1:]:
        ann = a.endswith(':ann')
        a = a[:-4] if ann else a
        alias_fq, real_fq = a.split('=')
        specs.append((alias_fq, real_fq, ann))
    alias_files = {os.path.join('src/main/java', *s[0].split('.')[:-1], s[0].split('.')[-1] + '.kt') for s in specs}
    changed = 0
    for root, _, files in os.walk('src'):
        for f in files:
            if not f.endswith(('.kt', '.java')):
                continue
            p = os.path.join(root, f)
            if p in alias_files:
                continue
            t = open(p, encoding='utf-8').read()
            n = t
            for alias_fq, real_fq, ann in specs:
                n = process(p, n, alias_fq, real_fq, ann)
            if n != t:
                open(p, 'w', encoding='utf-8').write(n)
                changed += 1
    print(f'{changed} files changed', file=sys.stderr)

if __name__ == '__main__':
    main()
