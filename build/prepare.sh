#!/bin/sh
# Runs in Maven's generate-sources phase: unpacks the AARs onto the class path, makes their
# resources readable to aapt 1, copies the sources that are in the build to target/app-src
# (README.md names the ones left out) and lets aapt write R and target/resources.ap_.
set -e
T=target
[ -d $T/aar-classes ] || rm -f $T/aar/*/.done
mkdir -p $T/aar $T/aar-classes $T/generated-sources/r
for f in $T/aar-files/*.aar; do
  n=$(basename "$f" .aar)
  d=$T/aar/$n
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"
    (cd "$d" && jar xf "../../../$f")
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && (cd $T/aar-classes && jar xf "../../$j")
    done
    touch "$d/.done"
  fi
done
# The library classes go onto the class path through target/classes, which starts afresh each build so
# that no class of a source that has left the build stays behind.
rm -rf $T/classes
mkdir -p $T/classes
cp -al $T/aar-classes/. $T/classes/
python3 build/prepare.py
