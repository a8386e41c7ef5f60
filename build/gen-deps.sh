#!/bin/bash
# usage: build/gen-deps.sh build/android-libs-XXX.txt  -> rewrites android-deps/pom.xml's generated block
set -euo pipefail
tmp=$(mktemp)
cd "$(dirname "$0")/.."
list="$1"
args=$(grep -v '^#' "$list" | grep -v '^\s*$' | tr '\n' ' ')
python3 build/resolve.py --xml $args > "$tmp" 2> "$tmp".err || { cat "$tmp".err; exit 1; }
cat "$tmp".err >&2
python3 - "$list" "$tmp" <<'PY'
import sys, re
lst, gen = sys.argv[1], open(sys.argv[2]).read()
# the pre-AndroidX support library (uCrop 2.2.0 asks for it) clashes with appcompat's resources
gen = ''.join(l for l in gen.splitlines(True) if '<groupId>com.android.support</groupId>' not in l)
p = 'android-deps/pom.xml'
s = open(p).read()
s = re.sub(r'(<!-- BEGIN GENERATED[^>]*-->\n).*?(    <!-- END GENERATED -->)',
           lambda m: m.group(1).replace('BEGIN GENERATED -->', 'BEGIN GENERATED from %s -->' % lst) + gen + m.group(2), s, flags=re.S)
open(p, 'w').write(s)
PY
rm -f "$tmp" "$tmp".err
grep -c '<dependency>' android-deps/pom.xml
