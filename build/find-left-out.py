#!/usr/bin/env python3
"""Grows build/left-out.txt until the app module compiles: runs the compile, adds every source
file that the Kotlin or Java compiler reports an error in, and repeats. Only for the start of the
list; later the list only shrinks, by hand, as files come in.
usage: build/find-left-out.py [extra mvn args]"""
import re, subprocess, sys, os
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
lst = os.path.join(root, "build", "left-out.txt")
pat = re.compile(r"app-src/((?:io|go)/daltador/[^\s:\]]+\.(?:java|kt))")
for rnd in range(60):
    r = subprocess.run(["mvn", "-o", "-q", "-pl", "app", "clean", "compile"] + sys.argv[1:], cwd=root,
                       capture_output=True, text=True)
    out = r.stdout + r.stderr
    if r.returncode == 0:
        print("compiles after", rnd, "rounds"); break
    bad = set(pat.findall(out))
    have = set(l.strip() for l in open(lst) if l.strip())
    new = bad - have
    if not new:
        print(out[-5000:]); sys.exit("errors outside the app sources")
    with open(lst, "w") as f:
        f.write("\n".join(sorted(have | new)) + "\n")
    print("round", rnd, "+", len(new), "files, total", len(have | new), flush=True)
