/*
 * Subclasses FileProvider with no added behavior, giving the app its own provider class.
 */
package com.galvinia.soltenor.util;

import androidx.core.content.FileProvider;

public class SolteNorFileProvider extends FileProvider {
}
