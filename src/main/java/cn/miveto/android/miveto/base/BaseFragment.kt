package cn.miveto.android.miveto.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * The fragment counterpart of BaseActivity: the binding type T is read by reflection from the
 * subclass's generic superclass and inflated in onCreateView; initView and initData run once the
 * view exists.
 */
abstract class BaseFragment<T : ViewBinding?> : Fragment() {

    var viewBinding: T? = null
        protected set

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val type = javaClass.genericSuperclass
        if (type is ParameterizedType) {
            try {
                val inflateMethod = (type.actualTypeArguments[0] as Class<*>).getMethod(
                    "inflate", LayoutInflater::class.java, ViewGroup::class.java,
                    Boolean::class.javaPrimitiveType
                )
                @Suppress("UNCHECKED_CAST")
                viewBinding = inflateMethod.invoke(null, inflater, container, false) as T
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return viewBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    abstract fun initView()

    abstract fun initData()
}
