/*
 * Declares a Binder interface that exposes a single string getter, together with a hand-written
 * stub that answers incoming transactions. Subclasses of ServiceAidlStub supply getServiceData.
 * The stub registers itself under the descriptor string and, on a call transaction, checks that
 * descriptor before writing the result.
 */
package com.pririnor.news;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ServiceAidlInterface extends IInterface{
				/*  声明接口方法  */
        public String getServiceData();

        /*  创建内部类Stub实现aidl里面的接口  */
        static abstract class ServiceAidlStub extends Binder implements ServiceAidlInterface{
                public ServiceAidlStub(){
                        // Attaching itself as the local interface lets an in-process
                        // queryLocalInterface with this descriptor return the object directly,
                        // with no transaction.
                        this.attachInterface(this,"com.pririnor.news.ServiceAidlInterface");
                }
                @Override
                public IBinder asBinder() {
                        return this;
                }
                @Override
                public boolean onTransact(int action, Parcel parcel1, Parcel parcel2, int flag) throws RemoteException {
                        switch (action) {
                                case INTERFACE_TRANSACTION:
                                        /*整个数据串的descriptor名称*/
                                        parcel2.writeString("com.pririnor.news.ServiceAidlInterface");
                                        return true;
                                // enforceInterface throws a SecurityException when the caller
                                // wrote a different descriptor, so a mismatched client never
                                // reaches getServiceData.
                                case FIRST_CALL_TRANSACTION:
                                        /** 接收从客户端传来的数据 **/
                                        parcel1.enforceInterface("com.pririnor.news.ServiceAidlInterface");
                                        String result = this.getServiceData();
                                        // The no-exception marker must come before the string,
                                        // because the reader checks for an exception before it
                                        // reads the result.
                                        parcel2.writeNoException();
                                        /** 写结果给客户端 **/
                                        parcel2.writeString(result);
                                        return true;
                                default:
                                        // Any other code goes to Binder's default handling.
                                        return super.onTransact(action,parcel1,parcel2,flag);
                        }
                }
        }
}
