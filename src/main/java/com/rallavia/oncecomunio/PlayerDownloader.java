/*
 * Declares an empty class with no fields or methods.
 */
package com.rallavia.oncecomunio;

class PlayerDownloader {
}
