#!/usr/bin/env bash
# Run by Maven at generate-sources (pom.xml): puts the AARs' classes on the class path, makes R
# with Debian's aapt v1 from the app's resources and the libraries', writes each library's R,
# and lays out the sources to compile (target/staged) without the files named in left-out.txt.
# Argument: "staged" (default) or "all" (every source, the list ignored: scripts/compile-all.sh).
set -euo pipefail
mode=${1:-staged}
root=$(cd "$(dirname "$0")/.." && pwd)
t=$root/target
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$t/classes" "$t/test-classes" "$t/aar-x" "$t/generated-sources/r"

# 1. AARs: unzip each once; its classes.jar and libs/*.jar go to classes (test scope: test-classes).
libs=()
for scope in compile runtime provided test; do
  [ -d "$t/aar/$scope" ] || continue
  dest=$t/classes; [ "$scope" = test ] && dest=$t/test-classes
  for aar in "$t/aar/$scope"/*.aar; do
    name=$(basename "$aar" .aar); x=$t/aar-x/$name
    if [ ! -f "$x/.done" ] || [ "$aar" -nt "$x/.done" ] || [ ! -f "$dest/.aar-$name" ]; then
      rm -rf "$x"; mkdir -p "$x"; unzip -q -o "$aar" -d "$x"
      for jar in "$x/classes.jar" "$x"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$dest" -x 'META-INF/*' 2>/dev/null || true
        # Kotlin finds a library's top-level functions (lifecycleScope, ...) through its module file
        [ -f "$jar" ] && unzip -q -o "$jar" 'META-INF/*.kotlin_module' -d "$dest" 2>/dev/null || true
      done
      if [ -d "$x/res" ]; then
        # aapt v1 does not read a few aapt2-era forms
        find "$x/res" -name '*.xml' -path '*values*' -print0 | xargs -0 -r sed -i -E \
          -e 's#<attr name="android:([A-Za-z_]+)" format="[^"]*"#<attr name="android:\1"#g' \
          -e 's#<attr format="[^"]*" name="android:([A-Za-z_]+)"#<attr name="android:\1"#g' \
          -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g'
        find "$x/res" -name '*.xml' -path '*layout*' -print0 | xargs -0 -r sed -i -E 's#"@id/#"@+id/#g'
      fi
      touch "$x/.done" "$dest/.aar-$name"
    fi
    [ "$scope" != test ] && [ -d "$x/res" ] && libs+=("$x")
  done
done
# Resources of the library stand-ins (stubs/libs/res/<lib>, each with its AndroidManifest.xml)
for d in "$root"/stubs/libs/res/*/; do [ -f "$d/AndroidManifest.xml" ] && libs+=("${d%/}"); done

# 2. R of the app, and the resource table Robolectric loads
res_args=(-S "$root/src/main/res")
for l in "${libs[@]}"; do res_args+=(-S "$l/res"); done
asset_args=(); [ -d "$root/src/main/assets" ] && asset_args=(-A "$root/src/main/assets")
rm -rf "$t/generated-sources/r"; mkdir -p "$t/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$root/src/main/AndroidManifest.xml" \
  -I "$framework" "${res_args[@]}" "${asset_args[@]}" --custom-package com.calverex \
  -J "$t/generated-sources/r" --output-text-symbols "$t" -F "$t/resources.ap_"
cp "$root/src/main/AndroidManifest.xml" "$t/AndroidManifest.xml"

# 3. Each library's R, from its own symbols with the values aapt gave them in the app
python3 "$root/scripts/library_r.py" "$t/R.txt" "$t/generated-sources/r" "${libs[@]}"

# 4. The sources to compile
rm -rf "$t/staged"; mkdir -p "$t/staged"
python3 - "$root" "$t/staged" "$mode" <<'EOF'
import os, sys
root, staged, mode = sys.argv[1:]
src = os.path.join(root, "src/main/java")
left = set()
for line in open(os.path.join(root, "left-out.txt")):
    line = line.split("#")[0].strip()
    if line:
        left.add(line)
for d, _, files in os.walk(src):
    for f in files:
        rel = os.path.relpath(os.path.join(d, f), src)
        if rel == "com/calverex/R$id.java":
            continue  # the generated R.id is this class (res/values/public.xml pins its values)
        if mode != "all" and rel in left:
            continue
        out = os.path.join(staged, rel)
        os.makedirs(os.path.dirname(out), exist_ok=True)
        os.symlink(os.path.join(d, f), out)
EOF
