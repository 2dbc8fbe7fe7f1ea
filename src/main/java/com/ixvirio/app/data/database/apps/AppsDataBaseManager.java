/*
 * Converts the home-street module tree to and from flat ModuleEntity rows kept in AppsDatabase.
 * Going down, the tree is flattened depth first, each row tagged with its parent's moduleId and
 * listed after its descendants. Going up, rows are read back by parent id, one query per node, and
 * each child list is rebuilt recursively. Icons travel as separate url, width and height columns,
 * and insertHomeStreetDataEntity is the only method here that writes.
 */
package com.ixvirio.app.data.database.apps;

import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.data.entity.ImageInfoEntity;
import com.ixvirio.app.data.entity.home.street.HomeStreetDataEntity;
import com.ixvirio.app.database.bean.ModuleEntity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AppsDataBaseManager {
    private AppsDatabase mAppsDatabase;

    @Inject
    public AppsDataBaseManager(AppsDatabase appsDatabase) {
        this.mAppsDatabase = appsDatabase;
    }

    public List<ModuleEntity> parserFromTreeStructure(List<HomeStreetDataEntity> module, String parentId) {
        return parserFromTreeStructureByParent(module, parentId);
    }

    /**
     * Returns rows in post-order: each node's descendants come before it, and each row's parentId
     * is the moduleId of the node above it, or parentId for top-level nodes.
     */
    private List<ModuleEntity> parserFromTreeStructureByParent(List<HomeStreetDataEntity> module, String parentId) {
        List<ModuleEntity> moduleList = new ArrayList<>();
        for (HomeStreetDataEntity homeStreetDataEntity : module) {
            ModuleEntity moduleEntity = transformToDataBaseEntity(homeStreetDataEntity, parentId);
            // parerSubList ends with a second copy of this node, so the subList below drops that
            // copy and keeps moduleEntity, the copy that receives subIds.
            List<ModuleEntity> moduleEntityList = parerSubList(homeStreetDataEntity, parentId);
            String subIds = "";
            // Always true for a non-null node, since parerSubList adds the node itself; this also
            // keeps getSubIds from ever seeing an empty list.
            if(moduleEntityList!= null && moduleEntityList.size() > 0){
                moduleList.addAll(moduleEntityList.subList(0, moduleEntityList.size() - 1));
                // subIds holds every descendant plus the node's own moduleId last: node a with one
                // leaf child b gets "b,a", and the leaf b gets "b".
                subIds = getSubIds(moduleEntityList);
            }
            moduleEntity.setSubIds(subIds);
            moduleList.add(moduleEntity);
        }
        return moduleList;
    }

    /**
     * Saves the node and its whole subtree without waiting, the node last and tagged with
     * parentId; descendant rows carry subIds from the recursion, while the node's own row gets
     * none. A null node saves nothing.
     */
    public void insertHomeStreetDataEntity(HomeStreetDataEntity homeStreetDataEntity,String parentId){
        if(homeStreetDataEntity != null ){
            List<ModuleEntity> moduleEntityList = parerSubList(homeStreetDataEntity, parentId);
            mAppsDatabase.asyncInsertOrUpdateList(moduleEntityList);
        }
    }

    /**
     * Joins moduleIds with commas and strips the trailing one; the list must be non-empty, since
     * an empty buffer makes substring(0, -1) throw.
     */
    private String getSubIds(List<ModuleEntity> list) {
        StringBuffer stringBuffer = new StringBuffer();
        for (ModuleEntity moduleEntity : list) {
            stringBuffer.append(moduleEntity.getModuleId() + ",");
        }
       return stringBuffer.toString().substring(0,stringBuffer.toString().length() - 1);
    }

    private ModuleEntity transformToDataBaseEntity(HomeStreetDataEntity homeStreetDataEntity, String parentId) {
        ModuleEntity moduleEntity = new ModuleEntity();
        moduleEntity.setId(homeStreetDataEntity.getId());
        moduleEntity.setModuleId(homeStreetDataEntity.getModuleId());
        moduleEntity.setTitle(homeStreetDataEntity.getTitle());
        moduleEntity.setSubTitle(homeStreetDataEntity.getSubTitle());
        moduleEntity.setParentId(parentId);
        moduleEntity.setCoupleOnly(homeStreetDataEntity.isCoupleOnly());
        moduleEntity.setXeaUrl(homeStreetDataEntity.getXeaUrl());
        moduleEntity.setItemType(homeStreetDataEntity.getItemType());

        // Without an icon, the three icon columns stay unset rather than zero.
        if (homeStreetDataEntity.getIcon() != null) {
            moduleEntity.setIconUrl(homeStreetDataEntity.getIcon().getUrl());
            moduleEntity.setIconWidth(homeStreetDataEntity.getIcon().getWidth());
            moduleEntity.setIconHeight(homeStreetDataEntity.getIcon().getHeight());
        }

        return moduleEntity;
    }

    /**
     * Returns a fresh list: the node's flattened descendants in post-order, then the node itself
     * tagged with parentId.
     */
    private List<ModuleEntity> parerSubList(HomeStreetDataEntity homeStreetDataEntity, String parentId) {
        List<ModuleEntity> moduleEntityList = new ArrayList<>();
        if (homeStreetDataEntity != null) {
            String moduleId = homeStreetDataEntity.getModuleId();
            if (homeStreetDataEntity.getSubList() != null && homeStreetDataEntity.getSubList().size() > 0) {
                moduleEntityList = parserFromTreeStructureByParent(homeStreetDataEntity.getSubList(), moduleId);
            }
            ModuleEntity moduleEntity = transformToDataBaseEntity(homeStreetDataEntity, parentId);
            moduleEntityList.add(moduleEntity);
        }
        return moduleEntityList;
    }

    public List<HomeStreetDataEntity> parserToTreeStructure(String parentId) {
        List<HomeStreetDataEntity> homeStreetDataEntityList = parserToTreeStructureByParent(parentId);
        // Move the "1_7" module to the end of the list

        HomeStreetDataEntity homeStreetData = null;
        for (HomeStreetDataEntity homeStreetDataEntity:homeStreetDataEntityList){
            if(homeStreetDataEntity.getModuleId().equals("1_7")){
                homeStreetData = homeStreetDataEntity;
                break;
            }
        }
        // When no "1_7" module is found this is remove(null), which changes nothing because
        // converted rows are never null.
        homeStreetDataEntityList.remove(homeStreetData);
        if(homeStreetData != null){
            homeStreetDataEntityList.add(homeStreetData);
        }
        return homeStreetDataEntityList;
    }

    /**
     * A null query result counts as no children. Each converted row queries its own children in
     * turn, so parent links must not loop back or the recursion never ends.
     */
    private List<HomeStreetDataEntity> parserToTreeStructureByParent(String parentId) {
        LogUtil.d("parserToTreeStructureByParent = {}", parentId);
        List<ModuleEntity> moduleEntityList = mAppsDatabase.queryByParentId(parentId);
        LogUtil.d("moduleEntityList = {}", moduleEntityList);
        List<HomeStreetDataEntity> list = new ArrayList<>();
        if(moduleEntityList != null){
            LogUtil.d("moduleEntityList = {}", moduleEntityList.size());
            for (ModuleEntity moduleEntity : moduleEntityList) {
                list.add(transformFormDataBaseEntity(moduleEntity));
            }
        }
        LogUtil.d("list = {}", list.size());
        return list;
    }

    public HomeStreetDataEntity getHomeStreetDataEntityById(String moduleId){
        // A moduleId that is not in the table gives null.
        ModuleEntity moduleEntity = mAppsDatabase.queryById(moduleId);
        // A found row comes back with its full subtree loaded.
        return moduleEntity == null ? null : transformFormDataBaseEntity(moduleEntity);
    }

    /**
     * Stored subIds are not read; children come from querying rows whose parentId equals this
     * moduleId.
     */
    private HomeStreetDataEntity transformFormDataBaseEntity(ModuleEntity moduleEntity) {
        HomeStreetDataEntity homeStreetDataEntity = new HomeStreetDataEntity();
        homeStreetDataEntity.setId(moduleEntity.getId());
        homeStreetDataEntity.setModuleId(moduleEntity.getModuleId());
        homeStreetDataEntity.setTitle(moduleEntity.getTitle());
        homeStreetDataEntity.setSubTitle(moduleEntity.getSubTitle());
        homeStreetDataEntity.setCoupleOnly(moduleEntity.getCoupleOnly());
        homeStreetDataEntity.setXeaUrl(moduleEntity.getXeaUrl());
        ImageInfoEntity imageInfoEntity = transformIconToDatabase(moduleEntity);
        homeStreetDataEntity.setIcon(imageInfoEntity);
        List<HomeStreetDataEntity> homeStreetDataEntityList = parserToTreeStructureByParent(moduleEntity.getModuleId());
        homeStreetDataEntity.setSubList(homeStreetDataEntityList);
        homeStreetDataEntity.setItemType(moduleEntity.getItemType());
        return homeStreetDataEntity;
    }

    private ImageInfoEntity transformIconToDatabase(ModuleEntity moduleEntity) {
        ImageInfoEntity imageInfoEntity = new ImageInfoEntity();
        imageInfoEntity.setUrl(moduleEntity.getIconUrl());
        // Null stored dimensions become 0, and the url is copied even when null, so the returned
        // icon is never null.
        imageInfoEntity.setHeight(moduleEntity.getIconHeight() == null ? 0 : moduleEntity.getIconHeight());
        imageInfoEntity.setWidth(moduleEntity.getIconWidth() == null ? 0 : moduleEntity.getIconWidth());
        return imageInfoEntity;
    }
}
