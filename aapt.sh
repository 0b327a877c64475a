#!/bin/bash
# Run by the pom at generate-sources: puts each AAR's classes in target/classes, where javac and
# surefire see them, and makes R and the resource apk from src/main/res and the AARs' res/ folders.
set -e
cd target
rm -rf aar gen && mkdir -p aar gen classes
res=(-S ../src/main/res) pkgs=
for a in aars/*.aar; do
  d=aar/$(basename $a .aar)
  unzip -qo $a -d $d
  if [ -f $d/classes.jar ]; then unzip -qo $d/classes.jar -d classes; fi
  if [ -d $d/res ]; then
    res+=(-S $d/res)
    pkgs+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
  fi
done
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
  -M ../src/main/AndroidManifest.xml -A ../src/main/assets "${res[@]}" \
  --extra-packages ${pkgs#:} -J gen -F resources.apk
javac -nowarn -d classes $(find gen -name '*.java')
