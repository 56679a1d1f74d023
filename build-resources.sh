#!/usr/bin/env bash
# Called by the Maven build (generate-sources): unpacks each AAR that maven-dependency-plugin
# copied into target/aar, puts its classes on both class paths (target/classes), makes R with
# Debian's aapt over the app's and the AARs' resources, and tells Robolectric where they are.
set -e
A=target/aar; G=target/generated-sources/r; S=''; P=''
rm -rf $A/x $G; mkdir -p $A/x $G target/classes target/test-classes/com/android/tools
for f in $A/*.aar; do
  d=$A/x/$(basename $f .aar); mkdir -p $d; unzip -qo $f -d $d
  for j in $d/classes.jar $d/libs/*.jar; do
    if [ -f $j ]; then unzip -qo $j -d target/classes -x 'META-INF/*'; fi
  done
  if [ -n "$(ls $d/res 2>/dev/null)" ]; then
    S="$S -S $d/res"; P="$P:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)"
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S \
  -I "$1" --extra-packages ${P#:} -J $G -F target/resources.ap_
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.dortelor.weixun_android\n' \
  $PWD/target/resources.ap_ $PWD/src/main/AndroidManifest.xml > target/test-classes/com/android/tools/test_config.properties
