#!/bin/sh
# Run by Maven before compile: unpacks the AARs that target/dependency holds, puts their classes in
# target/classes, compiles the app's and their resources with Debian's aapt into target/res.apk
# (which Robolectric loads) and compiles the libraries' R classes. The app keeps its own R.java.
set -e
cd target
T=$PWD S="-S ../src/main/res" P=
mkdir -p classes gen
for a in dependency/*.aar; do
  d=${a%.aar}
  mkdir -p $d && (cd $d && jar xf $T/$a)
  [ -f $d/classes.jar ] && (cd classes && jar xf $T/$d/classes.jar)
  [ -d $d/res ] && S="$S -S $d/res"
  [ -s $d/R.txt ] && P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk $S -J gen -F res.apk --extra-packages ${P#:}
rm gen/online/alvevo/app/R.java
javac -d classes $(find gen -name R.java)
