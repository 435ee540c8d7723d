/*
 * An empty abstract parent of SolTransItem that declares only an empty companion.
 */
package com.belrarix.mrep.adapters.reports

abstract class SolTransItemBase {

  companion object
}
