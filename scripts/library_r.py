#!/usr/bin/env python3
"""Writes each library's R class: the names of the library's own R.txt (or, for a stand-in's
res folder without one, the names aapt finds in it) with the values aapt gave them in the app.
Usage: library_r.py APP_R_TXT OUT_DIR LIB_DIR...  (LIB_DIR holds AndroidManifest.xml and res/)"""
import os
import re
import subprocess
import sys
import tempfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def read_symbols(path):
    symbols = {}
    for line in open(path, encoding="utf-8"):
        parts = line.split(None, 3)
        if len(parts) == 4:
            kind, rtype, name, value = parts
            symbols[(rtype, name)] = (kind, value.strip())
    return symbols


def symbols_of(lib):
    r_txt = os.path.join(lib, "R.txt")
    if os.path.isfile(r_txt):
        return read_symbols(r_txt)
    with tempfile.TemporaryDirectory() as tmp:
        subprocess.run(["aapt", "package", "-f", "-m", "-M", os.path.join(lib, "AndroidManifest.xml"),
                        "-I", FRAMEWORK, "-S", os.path.join(lib, "res"), "-J", tmp,
                        "--output-text-symbols", tmp], check=True)
        return read_symbols(os.path.join(tmp, "R.txt"))


def main():
    app = read_symbols(sys.argv[1])
    out = sys.argv[2]
    by_package = {}
    for lib in sys.argv[3:]:
        manifest = open(os.path.join(lib, "AndroidManifest.xml"), encoding="utf-8").read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        if package == "com.calverex":
            continue
        by_package.setdefault(package, set()).update(symbols_of(lib).keys())
    for package, names in by_package.items():
        types = {}
        for rtype, name in sorted(names):
            if (rtype, name) in app:
                types.setdefault(rtype, []).append((name, app[(rtype, name)]))
        lines = ["package %s;" % package, "", "public final class R {"]
        for rtype, fields in sorted(types.items()):
            lines.append("  public static final class %s {" % rtype)
            for name, (kind, value) in fields:
                if kind == "int[]":
                    lines.append("    public static final int[] %s = %s;" % (name, value))
                else:
                    lines.append("    public static final int %s = %s;" % (name, value))
            lines.append("  }")
        lines.append("}")
        path = os.path.join(out, *package.split("."), "R.java")
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, "w", encoding="utf-8") as f:
            f.write("\n".join(lines) + "\n")


main()
