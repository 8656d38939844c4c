#!/usr/bin/env bash
# Android resource step of the Maven build (exec-maven-plugin runs it in generate-sources).
#  in:  target/aar-files/{main,test}/*.aar  (copied there by maven-dependency-plugin)
#       src/main/AndroidManifest.xml, src/main/res, the framework resources to link against (-I)
#  out: target/aars/<aar>/                  every AAR unpacked, its res/ rewritten for aapt1
#       target/classes/, target/test-classes/  classes.jar (+ libs/*.jar) of the main / test-only AARs
#       target/generated-sources/r/          the app's R + one R per library package (same ids)
#       target/resources.ap_                 binary resources + manifest: what Robolectric loads
#       target/test-classes/com/android/tools/test_config.properties   tells Robolectric where it is
# Usage: aapt-r.sh <basedir> <builddir> <framework: framework-res.apk or android-all-*.jar> <R package> [<more R packages>...]
set -euo pipefail
base=$1 out=$2 framework=$3 r_pkg=$4
shift 4; own_pkgs=("$@")
aars=$out/aars gen=$out/generated-sources/r
manifest=$base/src/main/AndroidManifest.xml

for tool in aapt unzip perl; do
  command -v $tool >/dev/null || { echo "$tool not found: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
done
manifest_package() { tr '\n' ' ' < "$1" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p'; }

# up to date? (same AARs, framework, manifest, res/ and script as last time, outputs present)
cfg=$out/test-classes/com/android/tools/test_config.properties stamp=$out/aapt-r.stamp
fingerprint=$( { ls -l --time-style=+%s "$out"/aar-files/*/*.aar "$framework" "$manifest" "$0";
                 find "$base/src/main/res" -type f -printf '%p %s %T@\n'; } 2>/dev/null | md5sum)
if [ -f "$stamp" ] && [ "$(cat "$stamp")" = "$fingerprint" ] && [ -f "$out/resources.ap_" ] && [ -f "$cfg" ]; then
  echo "aapt-r.sh: Android resources up to date"; exit 0
fi
rm -f "$stamp"

rm -rf "$aars" "$gen"; mkdir -p "$aars" "$gen" "$out/classes" "$out/test-classes"
res_args=() pkgs=()
for scope in main test; do
  classes=$out/classes; [ $scope = test ] && classes=$out/test-classes
  for aar in "$out/aar-files/$scope"/*.aar; do
    [ -f "$aar" ] || continue
    d=$aars/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      # keep META-INF/*.kotlin_module: kotlinc needs it to see top-level/extension functions
      if [ -f "$jar" ]; then unzip -qo "$jar" -d "$classes"; fi
    done
    if [ -d "$d/res" ]; then res_args+=(-S "$d/res"); fi
    pkg=$(manifest_package "$d/AndroidManifest.xml")
    # only libraries with resources need an R class
    if [ -s "$d/R.txt" ] && [ -n "$pkg" ]; then pkgs+=("$pkg"); fi
  done
done

# AARs are compiled by aapt2; rewrite the few aapt2-only spellings aapt1 rejects into equivalents:
#  <macro name="n">v</macro> + @macro/n  -> v (macros are compile-time text substitution, not in R)
#  <id name="x"/>                        -> <item type="id" name="x"/>
#  <attr name="android:x" format="..."/> -> <attr name="android:x"/>  (in declare-styleable)
#  <dimen name="x">30%</dimen>           -> <item type="dimen" format="fraction" ...>
#  "@id/x" used before its "@+id/x" in the same layout -> "@+id/x"
find "$aars" -path '*/res/*' -name '*.xml' > "$aars/res-files.txt"
xargs -a "$aars/res-files.txt" -r grep -ho '<macro name="[^"]*">[^<]*</macro>' > "$aars/macros.txt" || true
xargs -a "$aars/res-files.txt" -r perl -i -pe '
  BEGIN { open(M, "<", "'"$aars"'/macros.txt"); while (<M>) { $m{$1} = $2 if m{<macro name="([^"]+)">([^<]*)</macro>} } }
  $_ = "" if /<macro name=/;
  s{\@macro/(\w+)}{exists $m{$1} ? $m{$1} : "\@macro/$1"}ge;
  if ($ARGV =~ m{/res/values[^/]*/}) {
    s{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
    s{<attr format="[^"]*" name="(android:[^"]+)"}{<attr name="$1"}g;
    s{<attr name="(android:[^"]+)" format="[^"]*"}{<attr name="$1"}g;
    s{<dimen name="([^"]+)">([0-9.]+%)</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g;
  } else {
    s{"\@id/}{"\@+id/}g;
  }'

# the first -S wins: the app's res/ comes first, then the libraries'
app_pkg=$r_pkg
aapt package -f -m --auto-add-overlay \
  -M "$manifest" -S "$base/src/main/res" "${res_args[@]}" \
  -I "$framework" --custom-package "$app_pkg" \
  -J "$gen" -F "$out/resources.ap_"

# Library code reads its own R (androidx.appcompat.R$attr.x ...) at run time. Instead of a full copy of
# R per library (aapt --extra-packages: ~2 MB of source each, slow javac), each library R nests
# subclasses of the app's R classes: the JVM resolves the static fields in the superclass.
app_r=$gen/${app_pkg//.//}/R.java
sed -i 's/public static final class /public static class /' "$app_r"
inner=$(sed -n 's/^ *public static class \([A-Za-z_]*\) {.*/\1/p' "$app_r")
for pkg in $(printf '%s\n' "${pkgs[@]}" "${own_pkgs[@]}" | sort -u); do
  [ "$pkg" = "$app_pkg" ] && continue
  mkdir -p "$gen/${pkg//.//}"
  {
    echo "package $pkg;"
    echo "public final class R {"
    echo "    private R() {}"
    for c in $inner; do echo "    public static final class $c extends $app_pkg.R.$c {}"; done
    echo "}"
  } > "$gen/${pkg//.//}/R.java"
done

mkdir -p "$(dirname "$cfg")"
cat > "$cfg" <<EOF
android_resource_apk=$out/resources.ap_
android_merged_manifest=$manifest
android_custom_package=$(manifest_package "$manifest")
EOF
echo "$fingerprint" > "$stamp"
