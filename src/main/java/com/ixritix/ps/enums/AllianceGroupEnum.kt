/*
 * Holds four fixed labels for grouping alliances: three sport buckets and an ungrouped value.
 */
package com.ixritix.ps.enums

enum class AllianceGroupEnum{
    Baseball,
    Basketball,
    Other,
    UnGroup,
}
