/*
 * A FileProvider subclass that adds no behavior of its own.
 */
package com.elledex.enterprise.utils;

import androidx.core.content.FileProvider;

public class DownProvider extends FileProvider {
}
