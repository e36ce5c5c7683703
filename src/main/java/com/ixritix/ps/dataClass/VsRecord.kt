/*
 * Pairs a TeamRecordGameRowList with a GsonVsRecord summary and holds nothing else.
 */
package com.ixritix.ps.dataClass

import com.ixritix.ps.Gson.GsonVsRecord

data class VsRecord(val list: TeamRecordGameRowList,val summary: GsonVsRecord.Summary)
