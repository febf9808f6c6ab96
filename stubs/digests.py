#!/usr/bin/env python3
"""Stand-in publisher's helper: writes DIR/digest2.txt for the given files (paths relative to DIR) in the
format the launcher reads: "path = sha256" lines, then "digest2.txt = " the sha256 of those lines.
A .jar or .zip file is digested over its entries' contents in entry-name order (names not hashed).
Usage: stubs/digests.py DIR PATH..."""
import hashlib, os, sys, zipfile

def digest(path):
    md = hashlib.sha256()
    if path.endswith((".jar", ".zip")):
        with zipfile.ZipFile(path) as zf:
            # Java's String.compareTo order is UTF-16 code-unit order
            for info in sorted(zf.infolist(), key=lambda i: i.filename.encode("utf-16-be")):
                if not info.is_dir():
                    md.update(zf.read(info))
    else:
        with open(path, "rb") as f:
            md.update(f.read())
    return md.hexdigest()

if __name__ == "__main__":
    folder = sys.argv[1]
    lines = "".join("%s = %s\n" % (p, digest(os.path.join(folder, p))) for p in sys.argv[2:])
    with open(os.path.join(folder, "digest2.txt"), "w", encoding="utf-8") as out:
        out.write(lines + "digest2.txt = %s\n" % hashlib.sha256(lines.encode("utf-8")).hexdigest())
