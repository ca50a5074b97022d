#!/bin/sh
# Runs in Maven's generate-sources phase: unpacks the AARs onto the class path, makes their
# resources readable to aapt 1, copies the sources that are in the build to target/app-src
# (README.md names the ones left out) and lets aapt write R and target/resources.ap_.
set -e
T=target
mkdir -p $T/aar $T/classes $T/generated-sources/r
for f in $T/aar-files/*.aar; do
  n=$(basename "$f" .aar)
  d=$T/aar/$n
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"
    (cd "$d" && jar xf "../../../$f")
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && (cd $T/classes && jar xf "../../$j")
    done
    rm -rf $T/classes/META-INF/*.kotlin_module.tmp
    touch "$d/.done"
  fi
done
python3 build/prepare.py
