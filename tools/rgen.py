#!/usr/bin/env python3
"""Writes R.java files from aapt's R.txt (all resources, final ids): the app's R in full, each library
package's R with only the names in that library's own R.txt, and each extra package that holds the
app's ids in full.
usage: rgen.py FULL_R_TXT OUT_DIR APP_PACKAGE AAR_DIR OWN_PACKAGE..."""
import os, re, sys
from collections import OrderedDict

full_txt, out, app, aar_dir, own = sys.argv[1], sys.argv[2], sys.argv[3], sys.argv[4], sys.argv[5:]

def read(path):
    rows = OrderedDict()
    for line in open(path, encoding='utf-8'):
        m = re.match(r'(int\[\]|int) (\w+) (\w+) (.*)', line.strip())
        if m:
            rows[(m.group(2), m.group(3))] = (m.group(1), m.group(4))
    return rows

full = read(full_txt)

def write(pkg, keys):
    types = OrderedDict()
    for key in keys:
        if key in full:
            types.setdefault(key[0], []).append(key)
    lines = ['package %s;' % pkg, '', 'public final class R {']
    for t, ks in types.items():
        lines.append('    public static final class %s {' % t)
        for k in ks:
            kind, val = full[k]
            if kind == 'int[]':
                val = '{' + val.strip('{} ') + '}'
            lines.append('        public static final %s %s = %s;' % (kind, k[1], val))
        lines.append('    }')
    lines.append('}')
    path = os.path.join(out, *pkg.split('.'), 'R.java')
    text = '\n'.join(lines) + '\n'
    if os.path.exists(path) and open(path, encoding='utf-8').read() == text:
        return
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, 'w', encoding='utf-8').write(text)

write(app, full.keys())
for name in sorted(os.listdir(aar_dir)):
    d = os.path.join(aar_dir, name)
    rtxt, man = os.path.join(d, 'R.txt'), os.path.join(d, 'AndroidManifest.xml')
    if not (os.path.isfile(rtxt) and os.path.getsize(rtxt) and os.path.isfile(man)):
        continue
    pkg = re.search(r'package="([^"]+)"', open(man, encoding='utf-8').read()).group(1)
    keys = list(read(rtxt).keys())
    if pkg != app and pkg not in own:
        write(pkg, keys)
for pkg in own:
    write(pkg, full.keys())
