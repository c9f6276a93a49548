#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the classes of every AAR dependency onto the class paths
# (Maven resolves AARs but puts none on a class path), then has aapt make R for the app and for every
# library package, and the resource package that Robolectric reads.
set -eu
cd "$(dirname "$0")"
t=target
rm -rf "$t/aar-x"
mkdir -p "$t/aar-x" "$t/classes" "$t/test-classes" "$t/generated-sources/r"

unpack() { # aar folder, class output
  for aar in "$t/$1"/*.aar; do
    [ -e "$aar" ] || continue
    d="$t/aar-x/$(basename "$aar" .aar)"
    unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -e "$jar" ] || continue
      unzip -qqo "$jar" -x 'META-INF/*' -d "$2" || [ $? -eq 11 ]   # 11: nothing but META-INF
    done
  done
}
unpack aars "$t/classes"
unpack test-aars "$t/test-classes"

res=() packages=(com.pizidea.imagepicker lsp.com.lib com.huawei.hms.scankit cn.jpush.client.android)
for aar in "$t"/aars/*.aar; do
  d="$t/aar-x/$(basename "$aar" .aar)"
  [ -d "$d/res" ] && res+=(-S "$d/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
done
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$t/generated-sources/r" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -F "$t/resources.ap_"
