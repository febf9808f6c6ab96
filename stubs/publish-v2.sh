#!/usr/bin/env bash
# Stand-in publisher of an update: turns DIR, holding version 1 as stubs/make-appdir.sh publishes it, into
# version 2: stubapp.jar with stubapp.version 2, data/notes.txt removed, data/news.txt added, app.cfg with
# version = 2, a new digest2.txt, and patch1.dat, the patch from version 1 (stubapp.jar.patch, a jar patch
# archive; data/news.txt; patch-removed.txt listing data/notes.txt).
# Usage: stubs/publish-v2.sh DIR [APPBASE_URL]
set -euo pipefail
dir=$1; appbase=${2:-}
here=$(cd "$(dirname "$0")" && pwd)
cd "$dir"
echo "stand-in news, version 2" > data/news.txt
python3 - <<'PY'
import zipfile
with zipfile.ZipFile("stubapp.jar") as jar:
    old = {i.filename: jar.read(i) for i in jar.infolist()}
new = dict(old, **{"stubapp.version": b"2\n"})
with zipfile.ZipFile("stubapp.jar", "w", zipfile.ZIP_DEFLATED) as jar:
    for name, data in new.items():
        jar.writestr(name, data)
# jar patch archive: the manifest, then every entry that is new or changed; old entries not named are kept
manifest = "zip-patch 1\n" + "".join("remove %s\n" % n.replace(" ", "\\ ") for n in old if n not in new)
with zipfile.ZipFile("patch1.dat", "w", zipfile.ZIP_DEFLATED) as patch:
    with zipfile.ZipFile(patch.open("stubapp.jar.patch", "w"), "w", zipfile.ZIP_DEFLATED) as jarpatch:
        jarpatch.writestr("META-INF/PATCH.MF", manifest)
        for name, data in new.items():
            if old.get(name) != data:
                jarpatch.writestr(name, data)
    patch.write("data/news.txt")
    patch.writestr("patch-removed.txt", "data/notes.txt\n")
PY
rm -f data/notes.txt
sed -i -e '/^appbase = /d' -e 's/^version = .*/version = 2/' -e 's#^resource = data/notes.txt#resource = data/news.txt#' app.cfg
[ -z "$appbase" ] || sed -i "1i appbase = $appbase" app.cfg
"$here/digests.py" . app.cfg stubapp.jar data/news.txt
