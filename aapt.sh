# Unpacks the AARs in target/aar onto the class path, then makes each package's R and the resource apk
# that Robolectric reads with Debian's aapt (v1, API 29 framework), which needs a few rewrites of newer
# library resources.
set -e
cd target
rm -rf aars gen && mkdir -p aars gen classes
pkgs= res=
for a in aar/*.aar; do
  d=aars/$(basename $a .aar)
  unzip -qo $a -d $d
  unzip -qo $d/classes.jar -d classes
  for j in $d/libs/*.jar; do [ ! -f $j ] || unzip -qo $j -d classes; done
  [ -d $d/res ] || continue
  rm -rf $d/res/*-v3?
  find $d/res -name '*.xml' | xargs -r sed -i -e 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' \
    -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' \
    -e 's|<dimen name="\([^"]*\)">\([^<]*%\)</dimen>|<item type="dimen" name="\1">\2</item>|g' \
    -e 's|<attr name="android:lStar"/>|<attr name="android_lStar" format="float"/>|g' -e 's|"@id/|"@+id/|g'
  pkgs=$pkgs:$(grep -om1 'package="[^"]*' $d/AndroidManifest.xml | cut -c10-)
  res="$res -S $d/res"
done
aapt package -f -m --auto-add-overlay -S ../src/main/res $res -M ../src/main/AndroidManifest.xml \
  -A ../src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages ${pkgs#:} -J gen -F app.ap_
javac -nowarn -d classes $(find gen -name R.java)
