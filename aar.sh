# Run by exec-maven-plugin after dependency:copy-dependencies put every AAR in target/aar: unpack them,
# unzip their jars into target/classes, aapt-link app+AAR res (R for all packages), write Robolectric's config.
set -e
T=target S= P=
for a in $T/aar/*.aar; do
  d=${a%.aar}; unzip -qo $a -d $d
  for j in $d/classes.jar $d/libs/*.jar; do [ ! -f $j ] || unzip -qo $j -d $T/classes; done
  [ ! -d $d/res ] || S="$S -S $d/res"
  P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
mkdir -p $T/r $T/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay --extra-packages ${P#:} -M src/main/AndroidManifest.xml -S src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/r -F $T/res.apk
printf 'android_merged_manifest=%s/src/main/AndroidManifest.xml\nandroid_resource_apk=%s/target/res.apk\n' "$PWD" "$PWD" \
  > $T/test-classes/com/android/tools/test_config.properties
