#!/usr/bin/env bash
# Makes every AAR in this project's dependency closure resolvable by Maven as a plain jar.
#
# Maven cannot put an AAR on a class path, and many AndroidX/Material POMs name their AAR
# dependencies without <type>aar</type>, so Maven looks for a .jar that no repository has.
# This script:
#   1. packs tools/aar-as-jar/ (a components.xml) into a build extension that maps the
#      dependency type "aar" to the file extension "jar", on the class path;
#   2. asks Maven for the dependency graph (POMs only: works before any jar exists);
#   3. downloads each AAR of that graph (packaging aar) with its POM into .aar-repo/
#      (Maven repository layout) and writes its classes.jar (+ libs/*.jar) beside it as
#      <artifactId>-<version>.jar.
# The pom lists .aar-repo as a file:// repository, so Maven then resolves every AAR, direct or
# transitive, typed or not, to that jar. Idempotent; re-run after changing dependencies.
set -euo pipefail
ROOT=$(cd "$(dirname "$0")/.." && pwd)
REPO="$ROOT/.aar-repo"
WORK="$ROOT/target/aar-bootstrap"
M2="${M2_REPO:-$HOME/.m2/repository}"   # Maven's local repository (set M2_REPO if not the default)
MVN=(mvn -B -q -Dmaven.repo.local="$M2")
mkdir -p "$REPO" "$WORK"

# 1. the build extension
ext="$REPO/local/build/aar-as-jar/1.0"
if [ ! -f "$ext/aar-as-jar-1.0.jar" ] || [ "$ROOT/tools/aar-as-jar/META-INF/plexus/components.xml" -nt "$ext/aar-as-jar-1.0.jar" ]; then
  mkdir -p "$ext"
  (cd "$ROOT/tools/aar-as-jar" && jar cf "$ext/aar-as-jar-1.0.jar" META-INF)
  cat > "$ext/aar-as-jar-1.0.pom" <<'EOF'
<project><modelVersion>4.0.0</modelVersion><groupId>local.build</groupId>
<artifactId>aar-as-jar</artifactId><version>1.0</version></project>
EOF
fi

# nothing to do if the pom has not changed since the last complete run
stamp="$REPO/.bootstrap-pom.sha256"
sum=$(sha256sum "$ROOT/pom.xml" | cut -d' ' -f1)
if [ -f "$stamp" ] && [ "$(cat "$stamp")" = "$sum" ] && [ "${1:-}" != "-f" ]; then
  echo "aar-bootstrap: up to date (pom.xml unchanged; -f to force)"; exit 0
fi

jarify() { # $1 = aar file, $2 = jar to write
  local aar=$1 out=$2 tmp
  if unzip -l "$aar" 'libs/*.jar' >/dev/null 2>&1; then
    tmp=$(mktemp -d)
    (cd "$tmp" && mkdir x && unzip -q -o "$aar" classes.jar 'libs/*.jar' \
       && for j in classes.jar libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d x; done \
       && jar cf "$out.tmp" -C x .)
    rm -rf "$tmp"
  elif unzip -l "$aar" classes.jar >/dev/null 2>&1; then
    unzip -p "$aar" classes.jar > "$out.tmp"
  else  # no code at all: an empty jar
    tmp=$(mktemp -d); jar cfM "$out.tmp" -C "$tmp" . ; rmdir "$tmp"
  fi
  mv "$out.tmp" "$out"
}

for pass in 1 2 3; do
  # 2. the graph (dependency:tree collects POMs only; no artifact file is needed)
  "${MVN[@]}" -f "$ROOT/pom.xml" dependency:tree -DoutputFile="$WORK/tree.txt" >"$WORK/tree.log" 2>&1 \
    || { cat "$WORK/tree.log"; exit 1; }
  todo=()
  while read -r g a v; do
    d="${g//.//}/$a/$v"
    [ -f "$REPO/$d/$a-$v.jar" ] && continue
    pom="$M2/$d/$a-$v.pom"
    [ -f "$pom" ] || continue
    grep -q '<packaging>aar</packaging>' "$pom" && todo+=("$g:$a:$v")
  done < <(sed -E 's/^[|+\\ -]*//; s/ .*$//' "$WORK/tree.txt" | awk -F: '
      NF==5 {print $1, $2, $4} NF==6 {print $1, $2, $5}' | sort -u)
  [ ${#todo[@]} -eq 0 ] && break
  echo "aar-bootstrap: ${#todo[@]} AAR(s) to turn into jars (pass $pass)"

  # 3. fetch them (one Maven run) into .aar-repo, in repository layout, with their POMs
  {
    echo '<project><modelVersion>4.0.0</modelVersion><groupId>local.build</groupId><artifactId>aar-fetch</artifactId><version>1</version><dependencies>'
    for c in "${todo[@]}"; do IFS=: read -r g a v <<<"$c"
      echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>aar</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
    done
    echo '</dependencies></project>'
  } > "$WORK/fetch-pom.xml"
  "${MVN[@]}" -f "$WORK/fetch-pom.xml" org.apache.maven.plugins:maven-dependency-plugin:3.8.1:copy-dependencies \
    -Dmdep.useRepositoryLayout=true -Dmdep.copyPom=true -DoutputDirectory="$REPO" >"$WORK/fetch.log" 2>&1 \
    || { cat "$WORK/fetch.log"; exit 1; }
  for c in "${todo[@]}"; do IFS=: read -r g a v <<<"$c"
    d="$REPO/${g//.//}/$a/$v"
    jarify "$d/$a-$v.aar" "$d/$a-$v.jar"
  done
done
# 4. maven-metadata.xml per artifact: POMs ask for some AARs by version range ([1.7.0]); a range
#    binds the version to the first repository whose metadata lists it, so .aar-repo (listed
#    before central in the pom) must have metadata, or Maven looks for the jar on central only.
find "$REPO" -name '*.aar' -printf '%h\n' | xargs -r -n1 dirname | sort -u | while read -r adir; do
  a=$(basename "$adir"); g=$(dirname "${adir#$REPO/}" | tr / .)
  {
    echo "<metadata><groupId>$g</groupId><artifactId>$a</artifactId><versioning><versions>"
    for v in $(ls "$adir"); do [ -f "$adir/$v/$a-$v.jar" ] && echo "<version>$v</version>"; done
    echo "</versions><lastUpdated>20000101000000</lastUpdated></versioning></metadata>"
  } > "$adir/maven-metadata.xml"
done
echo "$sum" > "$stamp"
echo "aar-bootstrap: $(find "$REPO" -name '*.aar' | wc -l) AAR(s) available as jars in $REPO"
