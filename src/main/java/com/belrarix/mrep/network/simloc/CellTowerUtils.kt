package com.belrarix.mrep.network.simloc

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.telephony.CellInfo
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.CellInfoWcdma
import android.telephony.CellLocation
import android.telephony.TelephonyManager
import android.telephony.cdma.CdmaCellLocation
import android.telephony.gsm.GsmCellLocation
import androidx.core.content.ContextCompat
import com.belrarix.mrep.util.App
import com.google.gson.Gson

class CellTowerUtils {

    companion object {

        /**
         * Returns the first reported cell serialized as text, or null without coarse location
         * permission, with no cells, or on any exception.
         */
        fun getCellTowerInfo(context: Context): String? {

            try {
                val telephonyManager =
                    App.getAppContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

                // The cell list is read before the permission check, so a SecurityException here
                // is swallowed by the catch and yields null.
                val infos: List<CellInfo>? = telephonyManager.allCellInfo

                // PERMISSION CHECK
                if (ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED) {
                    return null
                }

                // A null list falls back to the single legacy cell location, while an empty list
                // yields null.
                if (infos == null) {
                    val location = telephonyManager.cellLocation ?: return null
                    return bindData(location)
                } else if (infos.isNotEmpty()) {
                    // Only the first reported cell is used.
                    val info = infos[0]
                    return bindData(info)
                }

            } catch (e: Exception) {
            }

            return null
        }



        /**
         * Returns an empty string only when all three permissions are denied, since any one of
         * them is enough to attempt the read.
         */
        fun getSimInfo(context: Context): String {
            val telephonyManager =
                App.getAppContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            var la = ""
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.READ_SMS
                ) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.READ_PHONE_NUMBERS
                ) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.READ_PHONE_STATE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return ""
            } else {

                // A failed read leaves la empty.
                try {
                    (telephonyManager.line1Number + " " + telephonyManager.simSerialNumber).also {
                        la = it
                    }
                } catch (e: Exception) {
                }
                return la
            }
        }

        val TYPE_WCDMA = "WCDMA"
        val TYPE_LTE = "LTE"
        val TYPE_GSM = "GSM"



        @SuppressLint("MissingPermission")
        private fun bindData(location: CellLocation): String {

            val b: BaseStation

            // A CDMA location fills only cid and mnc.
            if (location is CdmaCellLocation) {

                b = BaseStation()
                b.setType(TYPE_WCDMA)
                b.setCid(location.baseStationId)
                b.setMnc(location.networkId)


            } else {

                // Any non-CDMA location is cast to GsmCellLocation, and a ClassCastException
                // propagates to the catch in getCellTowerInfo.
                val gsmLoc = location as GsmCellLocation
                b = BaseStation()
                b.setType(TYPE_WCDMA)
                b.setCid(gsmLoc.cid)
                b.setLac(gsmLoc.lac)
                b.setBsic_psc_pci(gsmLoc.psc)
            }

            return Gson().toJson(b)
        }

        /**
         * Serializes WCDMA, LTE or GSM cells, and any other cell type yields null.
         */
        private fun bindData(info: CellInfo): String? {

            val b = when (info) {
                is CellInfoWcdma -> BaseStation().apply {
                    setType(TYPE_WCDMA)
                    val wcdma = info.cellIdentity
                    setCid(wcdma.cid)
                    setLac(wcdma.lac)
                    setMcc(wcdma.mcc)
                    setMnc(wcdma.mnc)
                    setBsic_psc_pci(wcdma.psc)
                    // Signal fields stay unset when strength is null.
                    info.cellSignalStrength?.let {
                        setAsuLevel(it.asuLevel)
                        setSignalLevel(it.level)
                        setDbm(it.dbm)
                    }
                }
                is CellInfoLte -> BaseStation().apply {
                    setType(TYPE_LTE)
                    val lte = info.cellIdentity
                    // For LTE, the cell identity and tracking area code fill the cid and lac
                    // fields.
                    setCid(lte.ci)
                    setLac(lte.tac)
                    setMcc(lte.mcc)
                    setMnc(lte.mnc)
                    setBsic_psc_pci(lte.pci)
                    info.cellSignalStrength?.let {
                        setAsuLevel(it.asuLevel)
                        setSignalLevel(it.level)
                        setDbm(it.dbm)
                    }
                }
                is CellInfoGsm -> BaseStation().apply {
                    setType(TYPE_GSM)
                    val gsm = info.cellIdentity
                    setCid(gsm.cid)
                    setLac(gsm.lac)
                    setMcc(gsm.mcc)
                    setMnc(gsm.mnc)
                    setBsic_psc_pci(gsm.psc)
                    info.cellSignalStrength?.let {
                        setAsuLevel(it.asuLevel)
                        setSignalLevel(it.level)
                        setDbm(it.dbm)
                    }
                }
                else -> null
            }
            return b?.let {
                Gson().toJson(it)
            }
        }
    }


}
