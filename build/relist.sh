#!/bin/bash
# Usage: bash build/relist.sh   (from the repo root)
# Puts every file back in the build except the A.2/A.3 pieces and the lines of build/keep-out.txt (if any),
# then compiles repeatedly, excluding each file that fails, until the build passes.
# Writes build/excluded-sources.txt. Each round's log: /tmp/relist-$(basename $PWD).log
set -u
log=/tmp/relist-$(basename "$PWD").log; rm -f "$log".round*
(cd src/main/java && find . \( -name '*.2.java' -o -name '*.2.kt' -o -name '*.3.java' -o -name '*.3.kt' \) | sed 's|^\./||') > build/excluded-sources.txt
[ -f build/keep-out.txt ] && cat build/keep-out.txt >> build/excluded-sources.txt
sort -u -o build/excluded-sources.txt build/excluded-sources.txt
for i in $(seq 1 60); do
  mvn -B -o -q compile > "$log" 2>&1
  if [ $? = 0 ]; then echo "round $i: build passes; $(grep -c . build/excluded-sources.txt) files out"; exit 0; fi
  bad=$(grep -oE '^\[ERROR\] [^ ]*/target/src-main/[^:]+\.(kt|java)' "$log" | sed 's|^.*/target/src-main/||' | sort -u)
  n=$(echo "$bad" | grep -c .)
  echo "round $i: $n failing files excluded"
  [ "$n" = 0 ] && { echo "error not in a source file:"; grep ERROR "$log" | head -20; exit 1; }
  cp "$log" "$log.round$i"
  echo "$bad" >> build/excluded-sources.txt; sort -u -o build/excluded-sources.txt build/excluded-sources.txt
done
