#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar-files, puts their classes into the build's
# output folder, and runs Debian's aapt over the app's and the libraries' resources: R for the app
# and for every library package (target/generated-sources/r) and the resource APK that Robolectric
# reads (target/resources.ap_); the classes of the AARs only the tests use go to target/test-classes.
# Run from the project's root (Maven does, in generate-sources).
set -e
T=target
rm -rf $T/aar $T/res-lib $T/generated-sources/r
mkdir -p $T/res-lib $T/generated-sources/r $T/classes
for f in $T/aar-files/*.aar; do
  n=$(basename $f .aar); mkdir -p $T/aar/$n; (cd $T/aar/$n && unzip -qo ../../../$f)
done
# AARs that only the tests use (Robolectric's): their classes join the test output folder.
mkdir -p $T/test-classes
for f in $T/aar-test-files/*.aar; do
  [ -f $T/aar-files/$(basename $f) ] && continue
  (cd $T/test-classes && unzip -qo -d . ../../$f classes.jar && unzip -qo classes.jar -x 'META-INF/*' && rm classes.jar)
done
S=""; P=""
for d in $T/aar/*/; do
  n=$(basename $d)
  [ -f $d/classes.jar ] && (cd $T/classes && unzip -qo ../../$d/classes.jar -x 'META-INF/*')
  for j in $d/libs/*.jar; do [ -f $j ] && (cd $T/classes && unzip -qo ../../$j -x 'META-INF/*'); done
  [ -d $d/res ] || continue
  cp -r $d/res $T/res-lib/$n; S="$S -S $T/res-lib/$n"
  P="$P:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)"
done
# aapt1 reads neither <id name="x"/> nor a format on an android: attribute in a declare-styleable.
find $T/res-lib -path '*values*' -name '*.xml' | xargs sed -i -E \
  's#<id name="([^"]*)"/>#<item type="id" name="\1"/>#g; s#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g'
# The app's own library packages (com.mg.baseutils, com.fenvero.common) share the app's ids.
A=""; [ -d src/main/assets ] && A="-A src/main/assets"
aapt package -f -m --auto-add-overlay -J $T/generated-sources/r -M src/main/AndroidManifest.xml \
  -S src/main/res $S $A --extra-packages com.mg.baseutils:com.fenvero.common$P \
  -I /usr/share/android-framework-res/framework-res.apk -F $T/resources.ap_
