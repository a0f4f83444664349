package com.rallavia.oncecomunio.puntos.activity;

/**
 * Declares no members or behaviour of its own.
 */
class PuntosMarker {
}
