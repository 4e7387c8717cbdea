#!/usr/bin/env bash
# The start: builds the app and its stand-ins, then runs the app under Robolectric from its
# launcher, doing what the steps file says (see README). Usage: bash host/run.sh STEPS-FILE
set -euo pipefail
cd "$(dirname "$0")/.."
steps=$(realpath "$1")
mvn -B -q test-compile dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/test-cp.txt
exec java --add-opens java.base/java.io=ALL-UNNAMED -Drobolectric.usePreinstrumentedJars=false -Drobolectric.useRealSpinnerSelection=true \
  -cp "target/test-classes:target/classes:$(cat target/test-cp.txt)" com.calverex.host.Start "$steps"
