#!/usr/bin/env bash
# Starts the app for a person: mvn builds it, then the app runs in Robolectric's sandbox and
# takes commands on standard input (shot, click <id>, touch <x> <y>, text <id> <words>, tree, wait <ms>, back, quit).
# Screenshots go to target/screens/. Example:  printf 'tree\nclick button\nshot\nquit\n' | tools/run-app.sh
set -euo pipefail
ROOT=$(cd "$(dirname "$0")/.." && pwd)
cd "$ROOT"
mvn -B -q test-compile dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/test-classpath.txt </dev/null >&2
exec java --add-opens java.base/java.io=ALL-UNNAMED --add-opens java.base/java.lang=ALL-UNNAMED -Drobolectric.usePreinstrumentedJars=false -Dapp.session=1 -Dapp.screens="$ROOT/target/screens" \
  ${APP_ACTIVITY:+-Dapp.activity=$APP_ACTIVITY} ${APP_URI:+"-Dapp.uri=$APP_URI"} ${APP_SHARE:+"-Dapp.share=$APP_SHARE"} \
  -cp "target/test-classes:target/classes:$(cat target/test-classpath.txt)" com.ixlevex.android.run.RunApp
