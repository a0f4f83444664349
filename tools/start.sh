#!/usr/bin/env bash
# Starts the app here: loads the league database, then runs the launcher, which brings up the
# league site stand-in and starts InicioActivity under Robolectric, and prints what it shows.
set -euo pipefail
cd "$(dirname "$0")/.."
bash tools/setup-database.sh
mvn -q -B test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
