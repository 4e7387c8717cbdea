#!/usr/bin/env bash
# Compiles every source of src/main/java, left-out.txt ignored, and prints the number of errors
# per file (most first), then the total. Kotlin is compiled first; when it fails, javac still runs
# over the Java files against what the last normal build compiled, so both show their errors.
# The full output: target/compile-all.log.
set -uo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
cd "$root"
log=target/compile-all.log
mkdir -p target
mvn -B compile -Dstaged.mode=all >"$log" 2>&1
if grep -q '^\[ERROR\] file://' "$log"; then
  # Kotlin failed: javac on its own over the Java sources
  mvn -B -q dependency:build-classpath -Dmdep.outputFile=target/cp.txt -Dmdep.includeScope=compile >/dev/null 2>&1
  cp="target/classes:$(cat target/cp.txt)"
  for jar in ~/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2/*.jar; do cp="$cp:$jar"; done
  find -L target/staged stubs/libs target/generated-sources/r -name '*.java' >target/java-sources.txt 2>/dev/null
  rm -rf target/compile-all-javac; mkdir -p target/compile-all-javac
  javac -nowarn -Xmaxerrs 100000 -encoding UTF-8 -proc:none -d target/compile-all-javac -cp "$cp" \
    @target/java-sources.txt >>"$log" 2>&1
fi
python3 - "$log" "$root" <<'EOF'
import collections, os, re, sys
log, root = sys.argv[1:]
counts = collections.Counter()
seen = set()
for line in open(log, encoding="utf-8", errors="replace"):
    if line in seen:
        continue  # Maven prints Kotlin's errors twice
    seen.add(line)
    m = re.match(r"\[ERROR\] file://(\S+?):\d+:\d+ ", line) or \
        re.match(r"\[ERROR\] (/\S+?\.java):\[\d+", line) or re.search(r"(\S+\.java):\d+: error:", line)
    if m:
        path = os.path.realpath(m.group(1))
        counts[os.path.relpath(path, root)] += 1
for path, n in counts.most_common():
    print("%6d  %s" % (n, path))
print("%6d errors in %d files" % (sum(counts.values()), len(counts)))
EOF
