#!/usr/bin/env bash
# Stand-in publisher's helper: writes DIR/digest2.txt for the given files (paths relative to DIR) in the
# format the launcher reads: "path = sha256" lines, then "digest2.txt = " the sha256 of those lines.
set -euo pipefail
dir=$1; shift
cd "$dir"
lines=$(for f in "$@"; do printf '%s = %s\n' "$f" "$(sha256sum "$f" | cut -d' ' -f1)"; done)
{ printf '%s\n' "$lines"; printf 'digest2.txt = %s\n' "$(printf '%s\n' "$lines" | sha256sum | cut -d' ' -f1)"; } > digest2.txt
