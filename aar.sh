# Unzips the androidx AARs that pom.xml copies to target/aar: their classes go into target/classes (main) or
# target/test-classes (test). Debian's aapt then makes the R classes of the app and of each AAR's package,
# and target/app.apk, the manifest and resources that Robolectric reads.
set -e
cd target
for kind in main test; do
  out=classes; [ $kind = test ] && out=test-classes
  for aar in aar/$kind/*.aar; do
    d=${aar%.aar}
    rm -rf $d; unzip -qo $aar -d $d
    for jar in $d/classes.jar $d/libs/*.jar; do [ ! -f $jar ] || unzip -qo $jar -d $out; done
    pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
    [ ! -d $d/res ] || res="$res -S $d/res"
  done
done
# aapt 1 knows no <id> element, and framework-res (API 29) has no android:lStar.
find aar -name 'values*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g; /android:lStar/d' {} +
rm -rf gen; mkdir gen
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -J gen -F app.apk \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages ${pkgs#:} $res
javac -nowarn -d classes $(find gen -name R.java)
