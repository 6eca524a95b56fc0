package br.com.om.siginmob.util;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;

@SuppressWarnings("deprecation")
public class DeviceInfo {
	
	private String brand = null;
	private String model = null;
	private String androidVersion = null;
	private int androidApiLevel = -1;
	private String androidId = null;
	private String deviceSerial = null;
	private String wlanMacAddress = null;
	private String bluetoothMacAddress = null;
	private String telephonyDeviceId = null;
	private String telephonySubscriberId = null;
	private String telephonySimSerialNumber = null;
	
	/**
	 * Instances are only created through getCurrentDeviceInfo.
	 */
	private DeviceInfo() {
		super();
	}
	
	/**
	 * Reads the device's brand, model, Android version and API level, ANDROID_ID, OEM serial
	 * and Wi-Fi MAC address, and returns them in a new DeviceInfo object.
	 * The Bluetooth and telephony fields are left null.
	 * 
	 * @param appContext context used to reach the system services
	 * @return the collected device information
	 */
	public static DeviceInfo getCurrentDeviceInfo(Context appContext) {
		WifiManager wifiMan = (WifiManager)appContext.getSystemService(Context.WIFI_SERVICE);
		BluetoothAdapter.getDefaultAdapter();
		appContext.getSystemService(Context.TELEPHONY_SERVICE);
		
		DeviceInfo devInfo = new DeviceInfo();
		devInfo.brand = Build.BRAND;
		devInfo.model = Build.MODEL;
		devInfo.androidVersion = Build.VERSION.RELEASE;
		devInfo.androidApiLevel = Build.VERSION.SDK_INT;
		//noinspection deprecation
		devInfo.androidId = Settings.Secure.getString(appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
		devInfo.deviceSerial = Build.SERIAL;
		
		if (wifiMan != null) {
			devInfo.wlanMacAddress = wifiMan.getConnectionInfo().getMacAddress();
		}
		return devInfo;
	}
	
	public String getBrand() {
		return brand;
	}
	public String getModel() {
		return model;
	}
	public String getAndroidVersion() {
		return androidVersion;
	}
	public int getAndroidApiLevel() {
		return androidApiLevel;
	}
	public String getAndroidId() {
		return androidId;
	}
	public String getDeviceSerial() {
		return deviceSerial;
	}
	public String getWlanMacAddress() {
		return wlanMacAddress;
	}
	public String getBluetoothMacAddress() {
		return bluetoothMacAddress;
	}
	public String getTelephonyDeviceId() {
		return telephonyDeviceId;
	}
	public String getTelephonySubscriberId() {
		return telephonySubscriberId;
	}
	public String getTelephonySimSerialNumber() {
		return telephonySimSerialNumber;
	}


	@Override
	public String toString() {
		return brand + " " + model + "; Android " + androidVersion + " (API " + androidApiLevel + "); ANDROID_ID: " + androidId + 
				"; OEM Serial: " + deviceSerial + "; WLAN MAC: " + wlanMacAddress + "; Btooth MAC: " + bluetoothMacAddress + 
				"; IMEI: " + telephonyDeviceId + "; IMSI: " + telephonySubscriberId + "; MSISDN: " + telephonySimSerialNumber;
	}
}
