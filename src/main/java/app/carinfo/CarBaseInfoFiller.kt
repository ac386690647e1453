package app.carinfo

import android.view.View
import androidx.core.view.isVisible
import app.locale.Logger
import app.util2.UnitStrings
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.GpsDetail

/**
 * Fills the base-info tab of the older layout with a car's details and its owner and driver
 * phones (CallbackHandler kind 8).
 */
class CarBaseInfoFiller(private val fragment: CarBaseFragment2) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val gpsDetail = p1 as GpsDetail
        fragment.apply {
            binding.apply {
                // The plate and colour are separated by two spaces. A null colour leaves
                // only the trailing spaces.
                plateRow.setRightText(gpsDetail.carPlate + "  " + (gpsDetail.plateColor ?: ""))
                brandRow.setRightText(gpsDetail.carName)
                // A null or empty expiry time shows the record_null text.
                expRow.setRightText(if (gpsDetail.expTime.isNullOrEmpty()) getString(R.string.record_null) else gpsDetail.expTime)
                timeRow.setRightText(gpsDetail.time)
                accTimeRow.setRightText(gpsDetail.accTime)
                statusRow.setRightText(gpsDetail.stateCn + " | " + gpsDetail.speed + " " + UnitStrings.speedUnit + "," + gpsDetail.drctCn)
                ownerRow.setRightText(gpsDetail.owner ?: "")
                carNumber = gpsDetail.ownerPhone ?: ""
                phoneText.text = carNumber ?: ""
                // The phone row is shown only when there is a non-empty number.
                phoneGroup.isVisible = carNumber.isNullOrEmpty().not()
                teamRow.setRightText(gpsDetail.teamName)
                stopRow.setRightText(gpsDetail.runStopTime)
                mileRow.setRightText(gpsDetail.mile + " " + UnitStrings.mileUnit)
                preMileRow.setRightText(gpsDetail.preMile + " " + UnitStrings.mileUnit)
                addressText.setText(gpsDetail.addr ?: "")
                signRow.setRightText(gpsDetail.sgn)
                simRow.setRightText(gpsDetail.simCard)
                satelliteRow.setRightText(gpsDetail.satl)
                terminalRow.setRightText(gpsDetail.tmnNo)
                terminalKeyRow.setRightText(gpsDetail.tmnKey ?: "")
                terminalTypeRow.setRightText(gpsDetail.tmnType ?: "")
                terminalExpiryRow.setRightText(gpsDetail.tmnExpirTime ?: "")
                terminalModelRow.setRightText(gpsDetail.tmnMakerModel ?: "")
                simMealRow.setRightText(gpsDetail.tmnSimMeal ?: "")
                simTypeRow.setRightText(gpsDetail.tmnSimType ?: "")
                descRow.setRightText(gpsDetail.des ?: "")
                val vm = viewModel
                // A non-empty driver list in the view model takes precedence over the
                // driver fields carried in gpsDetail.
                if (vm.drivers.isNotEmpty()) {
                    val drivers = vm.drivers
                    // The first driver's phone is used. A null phone becomes "".
                    carName =
                        if (drivers.isEmpty()) "" else drivers[0].driverPhone
                            ?: ""
                    // The name is followed by two spaces and then the phone, for example
                    // "A  123".
                    driverNameText.text =
                        if (drivers.isEmpty()) "" else "${drivers[0].driverName}  $carName"
                    Logger.log("==========$carName")
                    driverPhoneGroup.apply {
                        visibility =
                            if (carName.isNotEmpty()) View.VISIBLE else View.GONE
                    }
                    // The switch control appears only when there is more than one driver
                    // to switch between.
                    driverSwitchGroup.apply {
                        visibility =
                            if (vm.drivers.size > 1) View.VISIBLE else View.GONE
                    }
                } else {
                    // Without a driver list, the phone and name come from gpsDetail.
                    carName = gpsDetail.drvPhone
                    Logger.log("==========$carName")
                    // An empty driver name shows the record_null text instead.
                    driverNameText.text = gpsDetail.drvName.ifEmpty {
                        requireContext().getString(R.string.record_null)
                    }
                    driverPhoneGroup.apply {
                        visibility =
                            if (carName.isNotEmpty()) View.VISIBLE else View.GONE
                    }
                    driverSwitchGroup.apply { visibility = View.GONE }
                }
            }
        }
    }
}
