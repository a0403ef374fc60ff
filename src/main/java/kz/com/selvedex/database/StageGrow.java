/*
 * Holds one growing stage (culture id, name, description, advice, photo name) together with a
 * nested list of child stages, and can travel between Android components as a Parcelable.
 * fromCursor copies the current cursor row into a new instance by column name. writeToParcel and
 * the Parcel constructor must read and write fields in exactly the same order, and nested stages
 * are written recursively through the list.
 */
package kz.com.selvedex.database;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import kz.com.selvedex.util.Utils;

public class StageGrow implements Parcelable {
    /**
     * stagesCount follows the list only through addStage and setStages. Elements added through the
     * list returned by getStages do not change it.
     */
    private int cultureID,ID, stagesCount;
    private String stageName, stageDescription,stageAdvice,stagePhoto;
    private ArrayList<StageGrow> stages;


    public StageGrow(){
        stages=new ArrayList<>();
        stagesCount=0;
    }

    /**
     * Reads ID, name, cultureID, description, advice, photo, then the list, matching
     * writeToParcel's order, so changing one side requires changing the other. stagesCount is not
     * in the parcel and stays 0 here.
     */
    protected StageGrow(Parcel in) {
        ID = in.readInt();
        stageName = in.readString();
        cultureID = in.readInt();
        stageDescription = in.readString();
        stageAdvice = in.readString();
        stagePhoto = in.readString();
        stages = new ArrayList<StageGrow>();
        // The StageGrow class loader lets readList recreate nested Parcelable elements through
        // CREATOR.
        in.readList(stages,StageGrow.class.getClassLoader());
    }

    public static final Creator<StageGrow> CREATOR = new Creator<StageGrow>() {
        @Override
        public StageGrow createFromParcel(Parcel in) {
            return new StageGrow(in);
        }

        @Override
        public StageGrow[] newArray(int size) {
            return new StageGrow[size];
        }
    };

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getStageName() {
        return stageName;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public int getCultureID() {
        return cultureID;
    }

    public void setCultureID(int cultureID) {
        this.cultureID = cultureID;
    }

    public String getStageDescription() {
        return stageDescription;
    }

    public void setStageDescription(String stageDescription) {
        this.stageDescription = stageDescription;
    }

    public String getStageAdvice() {
        return stageAdvice;
    }

    public void setStageAdvice(String stageAdvice) {
        this.stageAdvice = stageAdvice;
    }

    public String getStagePhoto() {
        return stagePhoto;
    }

    public void setStagePhoto(String stagePhoto) {
        this.stagePhoto = stagePhoto;
    }

    public ArrayList<StageGrow> getStages() {
        return stages;
    }

    public void addStage(StageGrow stageGrow){
        this.stages.add(stageGrow);
        stagesCount++;
    }

    public void setStages(ArrayList<StageGrow> stages) {
        this.stages = stages;
        // The list is kept by reference, not copied, and the count is taken from its size at this
        // moment.
        stagesCount=stages.size();
    }

    /**
     * Ignores the receiver's own fields and returns a new object built from the row the cursor
     * currently points at. The cursor is not moved.
     */
    public StageGrow fromCursor(Cursor cursor){
        StageGrow stageGrow= new StageGrow();
        stageGrow.setID(Utils.getInt(cursor,"ID"));
        stageGrow.setStageName(Utils.getString(cursor,"stageName"));
        stageGrow.setCultureID(Utils.getInt(cursor,"cultureID"));
        stageGrow.setStageDescription(Utils.getString(cursor,"stageDescription"));
        stageGrow.setStageAdvice(Utils.getString(cursor,"stageAdvice"));
        stageGrow.setStagePhoto(Utils.getString(cursor,"stagePhoto"));
        return stageGrow;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ID);
        dest.writeString(stageName);
        dest.writeInt(cultureID);
        dest.writeString(stageDescription);
        dest.writeString(stageAdvice);
        dest.writeString(stagePhoto);
        // writeList writes each element, and nested StageGrow elements write their own stages in
        // turn, so the whole tree is flattened into the parcel.
        dest.writeList(stages);
    }
}
