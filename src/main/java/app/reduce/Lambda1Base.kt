package app.reduce

//Lambda 基类
abstract class Lambda1Base protected constructor() :kotlin.jvm.internal.Lambda<Any?>(0), (Any?) -> Any?
