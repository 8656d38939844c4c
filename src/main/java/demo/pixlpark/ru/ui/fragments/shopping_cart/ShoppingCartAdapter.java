package demo.pixlpark.ru.ui.fragments.shopping_cart;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import demo.pixlpark.mylibrary.LogMy;
import demo.pixlpark.ru.R;

public abstract class ShoppingCartAdapter extends RecyclerView.Adapter<ShoppingCartAdapter.ViewHolder>  {
    //Общий класс адаптера для RecyclerView
    private static final String LOG_TAG = "ShoppingCartAdapter";

    //Ид layout
    private final int idLayout;

    //Размер набора адаптера
    private int size;

    public ShoppingCartAdapter(int pSize, int idLayout) {
        this.idLayout = idLayout;
        size = pSize;
    }

    /**
     * Добавление необходимых данных в ViewHolder, определяем методом создания
     * @param holder holder
     * @param view View
     * @param position позиция элемента
     */
    protected abstract void populateViewHolder(ViewHolder holder, Object view, int position);

    //Холдер
    public static class ViewHolder extends RecyclerView.ViewHolder {

        //View элемента
        private View view1;

        public ViewHolder(View view) {
            super(view);
            // The layout given as idLayout must contain R.id.view1, otherwise this is null and
            // populateViewHolder receives null.
            view1 = view.findViewById(R.id.view1);
        }

        public View getView() {
            return view1;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The parent supplies layout params, but attachToRoot stays false because RecyclerView
        // attaches the row itself.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(idLayout, viewGroup, false);
        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        populateViewHolder(viewHolder, viewHolder.getView(), position);
    }


    @Override
    public int getItemCount() {
        // The count comes only from size, so it must match the data populateViewHolder reads.
        return size;
    }

    /**
     * Проставить новый размер набора элементов адаптера
     * @param pSize int
     */
    public void setSize(int pSize) {
        // Only the stored count changes here; the caller still has to notify the adapter, or
        // RecyclerView keeps the old item count.
        size = pSize;
    }


    //Тег из параметра не используется, всегда пишется тег класса
    static void Log_d(String LOG_TAG, String mes) {
        LogMy.d(ShoppingCartAdapter.LOG_TAG, "ShoppingCartAdapter " + mes);
    }


}
