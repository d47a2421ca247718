// Stand-in for the Microsoft VAD (video ads) SDK: a request that carries a sign and time.
package com.microsoft.vad.bean;

public interface IEntityValidatable {
    String getSign();

    String getTime();
}
