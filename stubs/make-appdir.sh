#!/usr/bin/env bash
# Stand-in publisher: makes an installed app dir (or an app base folder to serve) from the stand-in app:
# the app's jar (with its version in the entry stubapp.version), a data file, the config file app.cfg and
# the digest file digest2.txt.
# Usage: stubs/make-appdir.sh DIR [APPBASE_URL] [VERSION]
set -euo pipefail
dir=$1; appbase=${2:-}; version=${3:-1}
here=$(cd "$(dirname "$0")" && pwd)
mkdir -p "$dir" "$dir/data"
build=$(mktemp -d)
javac -d "$build" "$here/app/StubApp.java"
echo "$version" > "$build/stubapp.version"
(cd "$build" && jar cf stubapp.jar StubApp.class stubapp.version)
cp "$build/stubapp.jar" "$dir/stubapp.jar"
rm -rf "$build"
echo "stand-in data, version $version" > "$dir/data/notes.txt"
{
  [ -n "$appbase" ] && echo "appbase = $appbase"
  echo "version = $version"
  echo "class = StubApp"
  echo "code = stubapp.jar"
  echo "resource = data/notes.txt"
  echo "jvmarg = -Dstubapp.record=record.txt"
  echo "jvmarg = -Dstubapp.prop=from-config"
  echo "apparg = --from-config"
  echo "ui.name = Stand-in app"
  echo "ui.background = 203040"
  echo "ui.progress = 20, 120, 360, 20"
  echo "ui.progress_bar = 40A0E0"
  echo "ui.status = 20, 20, 360, 80"
  echo "ui.status_text = FFFFFF"
  echo "ui.progress_text = FFFFFF"
} > "$dir/app.cfg"
"$here/digests.py" "$dir" app.cfg stubapp.jar data/notes.txt
