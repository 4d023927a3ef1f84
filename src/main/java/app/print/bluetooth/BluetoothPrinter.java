/*
 * Drives one shared Bluetooth receipt printer. print stores the record and sends it at once if
 * already connected. Otherwise it requests Bluetooth permissions on the top activity, lists bonded
 * devices in a choice dialog and starts discovery. Picking a device, or a bond completing, closes
 * any port in slot printerIndex, builds a new connection for that MAC address and opens the port
 * on a pool thread. The receiver registered on the application context tracks discovery, bonding
 * and connection state, and a CONNECTED broadcast sets connected and calls sendPrintJob, which
 * builds ESC receipt bytes from printRecord and sends them on a pool thread.
 */
package app.print.bluetooth;

import android.Manifest;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.ArrayAdapter;

import com.obmetia.architect.MyApplication;
import com.obmetia.architect.R;
import com.obmetia.architect.bean.PrintRecordBean;
import com.obmetia.architect.common.base.BaseActivity;
import com.obmetia.architect.common.bluetoothprint.DeviceConnFactoryManager;
import com.obmetia.architect.common.bluetoothprint.PrinterCommand;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;

public class BluetoothPrinter {
    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    public static volatile BluetoothPrinter instance;
    public BaseActivity activity;

    public ThreadPoolManager executor;

    public PrintRecordBean printRecord;

    /**
     * Array slot in DeviceConnFactoryManager used by every connect, disconnect and send in this
     * class. It stays 0 unless a caller assigns it.
     */
    public int printerIndex = 0;//标识对应哪台打印机

    public ArrayAdapter<String> deviceAdapter;//搜索结果列表

    /**
     * Rows in deviceAdapter and entries here are appended in the same order, so the position
     * tapped in the dialog indexes this list directly.
     */
    public ArrayList<BluetoothDevice> foundDevices;//已搜索到的设备

    /**
     * Set after the first registration and never cleared here, so later print calls reuse the same
     * receiver.
     */
    public boolean receiverRegistered;


    /**
     * The context argument is not kept. Permissions, dialogs and registration use the activity
     * picked in print.
     */
    public BluetoothPrinter(Context context) {
    }

    /**
     * 判断设备蓝牙是否打开
     */
    public static boolean isBluetoothEnabled() {
        // Returns false when the device has no Bluetooth adapter at all, otherwise the adapter's
        // on/off state.
        BluetoothAdapter bluetoothAdapter;
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter != null) {//判断设备是否支持蓝牙
            return bluetoothAdapter.isEnabled();
        } else {
            return false;
        }
    }

    /**
     * Set true only by a CONNECTED broadcast and false by a DISCONNECT one. While true, print
     * skips permissions and device selection.
     */
    public boolean connected;

    /**
     * The unlocked check avoids locking once the instance exists. The second check inside the lock
     * stops two threads that both saw null from each creating one. Only the first caller's context
     * reaches the constructor.
     */
    public static BluetoothPrinter getInstance(Context context) {
        if (instance == null) {
            synchronized (BluetoothPrinter.class) {
                if (instance == null) {
                    instance = new BluetoothPrinter(context);
                }
            }
        }
        return instance;
    }

    public BluetoothAdapter bluetoothAdapter;

    public void print(PrintRecordBean printRecord) {
        // Stored before branching because sendPrintJob, including the call made later from the
        // CONNECTED broadcast, reads the record from this field.
        this.printRecord = printRecord;
        if (connected) {
            sendPrintJob();
            return;
        }
        // The last entry of the application's activity stack hosts the permission request, the
        // dialog and the receiver registration. An empty stack makes get throw here.
        activity = MyApplication.activityStack.get(MyApplication.activityStack.size() - 1);

        if (activity == null) return;
        new RxPermissions(activity)
                .request(Manifest.permission.BLUETOOTH,
                        Manifest.permission.BLUETOOTH_ADMIN)
                .subscribe(granted -> {
                    if (granted) {
                        // Reset on each grant so that dialog positions from an earlier print do
                        // not carry over.
                        foundDevices = new ArrayList<>();
                        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                        if (bluetoothAdapter == null) {
                            MyApplication.notifyTopActivity("当前设备不支持蓝牙", 0, 0);
                        } else {
                            if (!bluetoothAdapter.isEnabled()) {
                                // With Bluetooth off, the user is sent to system settings and this
                                // request ends. print has to be called again afterwards.
                                activity.startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
                            } else {
                                // The dialog is built first so deviceAdapter and the bonded
                                // entries exist before discovery broadcasts start appending to
                                // them.
                                showPairedDevicesDialog();
                                startDiscovery();
                            }
                        }
                    }
                });
    }

    private void onDeviceSelected(BluetoothDevice device) {
        connectDevice(device);
    }

    /**
     * 监听打印机通讯状态
     */
    public BroadcastReceiver discoveryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Bonded devices are skipped because showPairedDevicesDialog has already listed them.
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (device.getBondState() != BluetoothDevice.BOND_BONDED) {
                    deviceAdapter.add("发现新设备：" + getDeviceLabel(device));
                    foundDevices.add(device);
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                // An empty adapter here means no bonded and no discovered device was listed.
                if (deviceAdapter.getCount() == 0) {
                    MyApplication.notifyTopActivity("没有找到蓝牙设备", 0, 0);
                }
            } else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                switch (device.getBondState()) {
                    case BluetoothDevice.BOND_NONE:
                        MyApplication.notifyTopActivity("配对取消", 0, 0);
                        break;
                    case BluetoothDevice.BOND_BONDING:
                        MyApplication.notifyTopActivity("配对中", 0, 0);
                        break;
                    case BluetoothDevice.BOND_BONDED:
                        MyApplication.notifyTopActivity("配对完成", 0, 0);
                        // A bond that completes connects straight away, with no second pick from
                        // the dialog.
                        connectDevice(device);
                        break;
                }
            } else if (DeviceConnFactoryManager.ACTION_CONN_STATE.equals(action)) {
                // The -1 default matches none of the handled states, so a broadcast without a
                // state extra changes nothing.
                int state = intent.getIntExtra("state", -1);
                int deviceId = intent.getIntExtra("id", -1);
                switch (state) {
                    // 断开连接
                    case DeviceConnFactoryManager.CONN_STATE_DISCONNECT:
                        connected = false;
                        break;
                    case DeviceConnFactoryManager.CONN_STATE_CONNECTING:
                        MyApplication.notifyTopActivity("打印设备连接中", 0, 0);
                        break;
                    case DeviceConnFactoryManager.CONN_STATE_FAILED:
                        MyApplication.notifyTopActivity("打印设备连接失败，重试或重启打印机试试", 0, 0);
                        break;
                    case DeviceConnFactoryManager.CONN_STATE_CONNECTED:
                        MyApplication.notifyTopActivity("打印设备连接成功，开始打印", 0, 0);
                        // connected is set before sending so that later print calls go straight to
                        // sendPrintJob.
                        connected = true;
                        sendPrintJob();
                        break;
                }
            }
        }
    };

    private void connectDevice(BluetoothDevice device) {
        // Any open port in the same slot is closed first, before the builder creates the new
        // connection for this address.
        disconnectPrinter();
        new DeviceConnFactoryManager.DeviceConnBuilder()
                .setId(printerIndex)
                .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                .setMacAddress(device.getAddress())
                .build();
        executor = ThreadPoolManager.getInstance();
        // openPort runs on a pool thread, not the caller's. The connected flag changes only later,
        // in the ACTION_CONN_STATE cases of the receiver.
        executor.addTask2(new Runnable() {
            @Override
            public void run() {
                DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printerIndex].openPort();
            }
        });
    }

    private void disconnectPrinter() {
        // Nothing to close when the slot is empty or holds no port.
        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printerIndex] == null
                || DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printerIndex].port == null) {
            return;
        }
        // The reader thread is cancelled before the port closes. Both references are then nulled,
        // so the next connect starts from an empty slot.
        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printerIndex].readerThread != null) {
            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printerIndex].readerThread.cancel();
        }
        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printerIndex].port != null) {
            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printerIndex].port.closePort();
        }
        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printerIndex].port = null;
        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printerIndex].readerThread = null;
    }

    private void startDiscovery() {
        // Prevents registering the same receiver twice on the application context.
        if (!receiverRegistered) {
            // Being on the application context, the registration is not tied to the lifetime of
            // the activity that started the print.
            IntentFilter filter = new IntentFilter();
            filter.addAction(BluetoothDevice.ACTION_FOUND);
            filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
            filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
            filter.addAction("action_query_printer_state");
            filter.addAction(DeviceConnFactoryManager.ACTION_CONN_STATE);
            activity.getApplicationContext().registerReceiver(discoveryReceiver, filter);
            receiverRegistered = true;
        }

        // A scan already running is cancelled and restarted, so each print request begins a fresh
        // discovery.
        if (bluetoothAdapter.isDiscovering()) {
            bluetoothAdapter.cancelDiscovery();
        }

        bluetoothAdapter.startDiscovery();
    }

    private void showPairedDevicesDialog() {
        // A new adapter is made for each dialog. Bonded devices fill it first, and discovery later
        // adds to the same adapter while the dialog is open.
        deviceAdapter = new ArrayAdapter<>(activity, R.layout.holder_region_textview);
        for (BluetoothDevice device : bluetoothAdapter.getBondedDevices()) {
            deviceAdapter.add("已配对：" + getDeviceLabel(device));
            foundDevices.add(device);
        }

        new AlertDialog.Builder(activity, R.style.MyDialog)
                .setSingleChoiceItems(deviceAdapter, 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onDeviceSelected(foundDevices.get(which));
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    private String getDeviceLabel(BluetoothDevice device) {
        // Falls back to the MAC address when the name is null or empty, so an unnamed printer is
        // listed by its address.
        return TextUtils.isEmpty(device.getName()) ? device.getAddress() : device.getName();
    }

    /**
     * 开始打印
     */
    public void sendPrintJob() {
        // Sends only when the slot holds a manager that reports connected and uses the ESC command
        // set. Otherwise a message is shown and nothing is sent.
        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printerIndex] != null
                && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printerIndex].isConnected()) {
            if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printerIndex].getCurrentPrinterCommand() == PrinterCommand.ESC) {
                executor = ThreadPoolManager.getInstance();
                executor.addTask2(new Runnable() {
                    @Override
                    public void run() {
                        // The bytes are built on the pool thread from whatever printRecord holds
                        // when the task runs.
                        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printerIndex].sendData(PrintCommandBuilder.buildEscReceipt(printRecord));
                    }
                });
            } else {
                MyApplication.notifyTopActivity("打印机指令错误", 0, 0);
            }
        } else {
            MyApplication.notifyTopActivity("未连接打印机", 0, 0);
        }
    }
}
